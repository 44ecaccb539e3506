/*
 * Adapts the Projections gRPC service to cats-effect and fs2, on both the client and the server
 * side. The trait lists nine calls, each taking a request plus a context value of type A; eight of
 * them return one F result, and statistics returns a Stream. client turns each trait call into an
 * Fs2ClientCall, converting A into Metadata and deriving the call options on every request; stub
 * is the case where the context is already Metadata. service registers a handler for each method
 * that first decodes the incoming Metadata into A and only then calls the implementation;
 * bindService passes Metadata through unchanged.
 */
package com.quavalix.client.projections

import _root_.cats.effect.ConcurrentEffect
import _root_.cats.implicits._
import io.grpc.{CallOptions, Channel, Metadata, ServerServiceDefinition, Status, StatusRuntimeException}
import org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall
import org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler
import fs2.Stream

// format: off
trait ProjectionsFs2Grpc[F[_], A] {
  def create(request: CreateReq, ctx: A): F[CreateResp]
  def update(request: UpdateReq, ctx: A): F[UpdateResp]
  def delete(request: DeleteReq, ctx: A): F[DeleteResp]
  /**
   * This is the only server-streaming call, so responses arrive as elements of a Stream rather
   * than as a single F value.
   */
  def statistics(request: StatisticsReq, ctx: A): Stream[F, StatisticsResp]
  def disable(request: DisableReq, ctx: A): F[DisableResp]
  def enable(request: EnableReq, ctx: A): F[EnableResp]
  def reset(request: ResetReq, ctx: A): F[ResetResp]
  def state(request: StateReq, ctx: A): F[StateResp]
  def result(request: ResultReq, ctx: A): F[ResultResp]
}

object ProjectionsFs2Grpc {
  /**
   * The callOptions argument replaces CallOptions.DEFAULT outright instead of being merged with
   * it, and the default errorAdapter maps every StatusRuntimeException to None.
   */
  def stub[F[_]: ConcurrentEffect](channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT, errorAdapter: (StatusRuntimeException) => Option[Exception] = _ => None): ProjectionsFs2Grpc[F, Metadata] =
    client[F, Metadata](channel, identity, _ => callOptions, errorAdapter)
  /**
   * f turns the caller's context into request headers, and c is applied to CallOptions.DEFAULT for
   * each call, so per-call deadlines or options can come from it.
   */
  def client[F[_]: ConcurrentEffect, A](channel: Channel, f: A => Metadata, c: CallOptions => CallOptions = identity, errorAdapter: (StatusRuntimeException) => Option[Exception] = _ => None): ProjectionsFs2Grpc[F, A] = new ProjectionsFs2Grpc[F, A] {
    def create(request: CreateReq, ctx: A): F[CreateResp] =
      // A fresh client call is built inside F for every invocation, so c and f(ctx) are evaluated
      // again for each request.
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_CREATE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def update(request: UpdateReq, ctx: A): F[UpdateResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_UPDATE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def delete(request: DeleteReq, ctx: A): F[DeleteResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_DELETE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def statistics(request: StatisticsReq, ctx: A): Stream[F, StatisticsResp] =
      // Stream.eval delays building the call until the stream is run, and the responses are then
      // emitted as they arrive from the server.
      Stream.eval(Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_STATISTICS, c(CallOptions.DEFAULT), errorAdapter)).flatMap(_.unaryToStreamingCall(request, f(ctx)))
    def disable(request: DisableReq, ctx: A): F[DisableResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_DISABLE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def enable(request: EnableReq, ctx: A): F[EnableResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_ENABLE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def reset(request: ResetReq, ctx: A): F[ResetResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_RESET, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def state(request: StateReq, ctx: A): F[StateResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_STATE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    def result(request: ResultReq, ctx: A): F[ResultResp] =
      Fs2ClientCall[F](channel, ProjectionsGrpc.METHOD_RESULT, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
  }

  def bindService[F[_]: ConcurrentEffect](serviceImpl: ProjectionsFs2Grpc[F, Metadata]): ServerServiceDefinition =
    // Every Metadata value is wrapped in Right, so context decoding never rejects a call here.
    service[F, Metadata](serviceImpl, _.asRight[String])
  def service[F[_]: ConcurrentEffect, A](serviceImpl: ProjectionsFs2Grpc[F, A], f: Metadata => Either[String, A]): ServerServiceDefinition = {
    // A Left message becomes the description of a FAILED_PRECONDITION error raised in F, so the
    // implementation is never invoked. For example, if f returns Left("no tenant"), the caller
    // gets FAILED_PRECONDITION with the description "no tenant".
    val g: Metadata => F[A] = m => f(m).leftMap(Status.FAILED_PRECONDITION.withDescription(_).asRuntimeException).liftTo[F]
    // Each handler runs g before the implementation; for statistics, a decoding failure ends the
    // stream with an error before it emits any element.
    ServerServiceDefinition.builder(ProjectionsGrpc.SERVICE)
      .addMethod(ProjectionsGrpc.METHOD_CREATE, Fs2ServerCallHandler[F].unaryToUnaryCall[CreateReq, CreateResp]((r, m) => g(m).flatMap(serviceImpl.create(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_UPDATE, Fs2ServerCallHandler[F].unaryToUnaryCall[UpdateReq, UpdateResp]((r, m) => g(m).flatMap(serviceImpl.update(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_DELETE, Fs2ServerCallHandler[F].unaryToUnaryCall[DeleteReq, DeleteResp]((r, m) => g(m).flatMap(serviceImpl.delete(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_STATISTICS, Fs2ServerCallHandler[F].unaryToStreamingCall[StatisticsReq, StatisticsResp]((r, m) => Stream.eval(g(m)).flatMap(serviceImpl.statistics(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_DISABLE, Fs2ServerCallHandler[F].unaryToUnaryCall[DisableReq, DisableResp]((r, m) => g(m).flatMap(serviceImpl.disable(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_ENABLE, Fs2ServerCallHandler[F].unaryToUnaryCall[EnableReq, EnableResp]((r, m) => g(m).flatMap(serviceImpl.enable(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_RESET, Fs2ServerCallHandler[F].unaryToUnaryCall[ResetReq, ResetResp]((r, m) => g(m).flatMap(serviceImpl.reset(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_STATE, Fs2ServerCallHandler[F].unaryToUnaryCall[StateReq, StateResp]((r, m) => g(m).flatMap(serviceImpl.state(r, _))))
      .addMethod(ProjectionsGrpc.METHOD_RESULT, Fs2ServerCallHandler[F].unaryToUnaryCall[ResultReq, ResultResp]((r, m) => g(m).flatMap(serviceImpl.result(r, _))))
      .build()
  }
}
