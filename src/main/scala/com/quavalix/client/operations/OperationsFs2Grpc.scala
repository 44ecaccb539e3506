/*
 * Adapts an Operations gRPC service with two unary calls, starting and stopping a scavenge, to
 * cats-effect types on both the client and server sides. On the client, each method builds an
 * Fs2ClientCall on the channel and sends the request with metadata derived from a caller-supplied
 * context. On the server, incoming metadata is turned into that context before the implementation
 * runs, and both methods are registered in one ServerServiceDefinition.
 */
package com.quavalix.client.operations
import _root_.cats.implicits._

trait OperationsFs2Grpc[F[_], A] {
  def startScavenge(request: com.quavalix.client.operations.StartScavengeReq, ctx: A): F[com.quavalix.client.operations.ScavengeResp]
  def stopScavenge(request: com.quavalix.client.operations.StopScavengeReq, ctx: A): F[com.quavalix.client.operations.ScavengeResp]
}

object OperationsFs2Grpc {
  /**
   * Metadata itself is the context, so f is identity, and the options function ignores its input
   * and returns callOptions for every call.
   */
  def stub[F[_]: _root_.cats.effect.ConcurrentEffect](channel: _root_.io.grpc.Channel, callOptions: _root_.io.grpc.CallOptions = _root_.io.grpc.CallOptions.DEFAULT, errorAdapter: _root_.io.grpc.StatusRuntimeException => Option[Exception] = (_ => None)): OperationsFs2Grpc[F, _root_.io.grpc.Metadata] = client(channel, identity, (_ => callOptions), errorAdapter)

  /**
   * c is always applied to CallOptions.DEFAULT, so any options must come from what c returns;
   * errorAdapter is handed to each call unchanged.
   */
  def client[F[_]: _root_.cats.effect.ConcurrentEffect, A](channel: _root_.io.grpc.Channel, f: A => _root_.io.grpc.Metadata, c: _root_.io.grpc.CallOptions => _root_.io.grpc.CallOptions = identity, errorAdapter: _root_.io.grpc.StatusRuntimeException => Option[Exception] = (_ => None)): OperationsFs2Grpc[F, A] = new OperationsFs2Grpc[F, A] {
    // Each invocation creates a new call inside F, and f(ctx) is evaluated only inside flatMap,
    // after that call exists.
    def startScavenge(request: com.quavalix.client.operations.StartScavengeReq, ctx: A): F[com.quavalix.client.operations.ScavengeResp] = _root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, com.quavalix.client.operations.OperationsGrpc.METHOD_START_SCAVENGE, c(_root_.io.grpc.CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def stopScavenge(request: com.quavalix.client.operations.StopScavengeReq, ctx: A): F[com.quavalix.client.operations.ScavengeResp] = _root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, com.quavalix.client.operations.OperationsGrpc.METHOD_STOP_SCAVENGE, c(_root_.io.grpc.CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
  }

  /**
   * Every metadata value is wrapped as Right, so g below never fails for this binding.
   */
  def bindService[F[_]: _root_.cats.effect.ConcurrentEffect](serviceImpl: OperationsFs2Grpc[F, _root_.io.grpc.Metadata]): _root_.io.grpc.ServerServiceDefinition = service[F, _root_.io.grpc.Metadata](serviceImpl, ((m: _root_.io.grpc.Metadata) => m.asRight[String]))

  def service[F[_]: _root_.cats.effect.ConcurrentEffect, A](serviceImpl: OperationsFs2Grpc[F, A], f: _root_.io.grpc.Metadata => Either[String, A]): _root_.io.grpc.ServerServiceDefinition = {
    def g(m: _root_.io.grpc.Metadata): F[A] =
      // A Left such as Left("bad header") fails F with FAILED_PRECONDITION described as "bad
      // header", and the flatMap into serviceImpl then never runs.
      f(m).leftMap(s => _root_.io.grpc.Status.FAILED_PRECONDITION.withDescription(s).asRuntimeException).liftTo[F]
    _root_.io.grpc.ServerServiceDefinition.builder(com.quavalix.client.operations.OperationsGrpc.SERVICE)
      .addMethod(
        com.quavalix.client.operations.OperationsGrpc.METHOD_START_SCAVENGE,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].unaryToUnaryCall[com.quavalix.client.operations.StartScavengeReq, com.quavalix.client.operations.ScavengeResp]((r: com.quavalix.client.operations.StartScavengeReq, m: _root_.io.grpc.Metadata) => g(m).flatMap(serviceImpl.startScavenge(r, _)))
      )
      .addMethod(
        com.quavalix.client.operations.OperationsGrpc.METHOD_STOP_SCAVENGE,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].unaryToUnaryCall[com.quavalix.client.operations.StopScavengeReq, com.quavalix.client.operations.ScavengeResp]((r: com.quavalix.client.operations.StopScavengeReq, m: _root_.io.grpc.Metadata) => g(m).flatMap(serviceImpl.stopScavenge(r, _)))
      )
      .build()
  }
}
