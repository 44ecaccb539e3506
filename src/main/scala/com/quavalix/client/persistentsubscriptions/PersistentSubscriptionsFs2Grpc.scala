/*
 * Adapts a four-call gRPC service (create, update and delete as single request/response calls,
 * read as a two-way stream) to fs2-grpc with an effect type F and a per-call context type A. On
 * the client side, `client` and `stub` build the trait from a Channel by turning each context into
 * request Metadata. On the server side, `service` and `bindService` wrap an implementation of the
 * trait into a ServerServiceDefinition by deriving a context from each call's incoming Metadata.
 */
package com.quavalix.client.persistentsubscriptions

import _root_.cats.implicits._
import io.grpc.{CallOptions, Channel, ServerServiceDefinition, Metadata, Status, StatusRuntimeException}

/**
 * A is the per-call context: clients convert it into Metadata, and servers build it from Metadata.
 */
trait PersistentSubscriptionsFs2Grpc[F[_], A] {
  def create(request: com.quavalix.client.persistentsubscriptions.CreateReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.CreateResp]
  def update(request: com.quavalix.client.persistentsubscriptions.UpdateReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.UpdateResp]
  def delete(request: com.quavalix.client.persistentsubscriptions.DeleteReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.DeleteResp]
  /**
   * Both directions stream at once, so responses can arrive while requests are still being sent.
   */
  def read(request: _root_.fs2.Stream[F, com.quavalix.client.persistentsubscriptions.ReadReq], ctx: A): _root_.fs2.Stream[F, com.quavalix.client.persistentsubscriptions.ReadResp]
}

object PersistentSubscriptionsFs2Grpc {
  /**
   * Uses the Metadata itself as the context and sends the given callOptions on every call. The
   * default errorAdapter supplies no replacement exception for any status error.
   */
  def stub[F[_]: _root_.cats.effect.ConcurrentEffect](channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT, errorAdapter: StatusRuntimeException => Option[Exception] = _ => None): PersistentSubscriptionsFs2Grpc[F, Metadata] =
    client[F, Metadata](channel, identity, _ => callOptions, errorAdapter)

  /**
   * The function c is applied to CallOptions.DEFAULT on every call, so it can set per-call
   * deadlines or similar options. The function f turns each call's ctx into the request headers.
   */
  def client[F[_]: _root_.cats.effect.ConcurrentEffect, A](channel: Channel, f: A => Metadata, c: CallOptions => CallOptions = identity, errorAdapter: StatusRuntimeException => Option[Exception] = _ => None): PersistentSubscriptionsFs2Grpc[F, A] = new PersistentSubscriptionsFs2Grpc[F, A] {
    def create(request: com.quavalix.client.persistentsubscriptions.CreateReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.CreateResp] = {
      // The call object is built inside F, so nothing is sent until the returned F runs, and each
      // run opens a new call.
      _root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, PersistentSubscriptionsGrpc.METHOD_CREATE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    }

    def update(request: com.quavalix.client.persistentsubscriptions.UpdateReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.UpdateResp] = {
      _root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, PersistentSubscriptionsGrpc.METHOD_UPDATE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    }

    def delete(request: com.quavalix.client.persistentsubscriptions.DeleteReq, ctx: A): F[com.quavalix.client.persistentsubscriptions.DeleteResp] = {
      _root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, PersistentSubscriptionsGrpc.METHOD_DELETE, c(CallOptions.DEFAULT), errorAdapter).flatMap(_.unaryToUnaryCall(request, f(ctx)))
    }

    def read(request: _root_.fs2.Stream[F, com.quavalix.client.persistentsubscriptions.ReadReq], ctx: A): _root_.fs2.Stream[F, com.quavalix.client.persistentsubscriptions.ReadResp] = {
      // Stream.eval defers opening the call until the response stream is pulled, so building the
      // stream alone sends nothing.
      _root_.fs2.Stream.eval(_root_.org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall[F](channel, PersistentSubscriptionsGrpc.METHOD_READ, c(CallOptions.DEFAULT), errorAdapter)).flatMap(_.streamingToStreamingCall(request, f(ctx)))
    }
  }

  /**
   * Metadata always converts to Right, so no call is rejected for its headers.
   */
  def bindService[F[_]: _root_.cats.effect.ConcurrentEffect](serviceImpl: PersistentSubscriptionsFs2Grpc[F, Metadata]): ServerServiceDefinition =
    service[F, Metadata](serviceImpl, (m: Metadata) => m.asRight[String])

  /**
   * If f returns Left("bad tenant"), for example, the call fails with FAILED_PRECONDITION and the
   * description "bad tenant", and the implementation is never invoked.
   */
  def service[F[_]: _root_.cats.effect.ConcurrentEffect, A](serviceImpl: PersistentSubscriptionsFs2Grpc[F, A], f: Metadata => _root_.scala.Either[String, A]): ServerServiceDefinition = {
    // Metadata that cannot be turned into a context fails the call with FAILED_PRECONDITION
    val g: Metadata => F[A] = m => f(m).leftMap(Status.FAILED_PRECONDITION.withDescription(_).asRuntimeException()).liftTo[F]

    // Each handler resolves the context with g first and calls the implementation only if that
    // succeeds. For read, a failure in g ends the response stream before serviceImpl.read runs.
    ServerServiceDefinition
      .builder(PersistentSubscriptionsGrpc.SERVICE)
      .addMethod(
        PersistentSubscriptionsGrpc.METHOD_CREATE,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].unaryToUnaryCall[com.quavalix.client.persistentsubscriptions.CreateReq, com.quavalix.client.persistentsubscriptions.CreateResp]((r, m) => g(m).flatMap {
          serviceImpl.create(r, _)
        })
      )
      .addMethod(
        PersistentSubscriptionsGrpc.METHOD_UPDATE,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].unaryToUnaryCall[com.quavalix.client.persistentsubscriptions.UpdateReq, com.quavalix.client.persistentsubscriptions.UpdateResp]((r, m) => g(m).flatMap {
          serviceImpl.update(r, _)
        })
      )
      .addMethod(
        PersistentSubscriptionsGrpc.METHOD_DELETE,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].unaryToUnaryCall[com.quavalix.client.persistentsubscriptions.DeleteReq, com.quavalix.client.persistentsubscriptions.DeleteResp]((r, m) => g(m).flatMap {
          serviceImpl.delete(r, _)
        })
      )
      .addMethod(
        PersistentSubscriptionsGrpc.METHOD_READ,
        _root_.org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler[F].streamingToStreamingCall[com.quavalix.client.persistentsubscriptions.ReadReq, com.quavalix.client.persistentsubscriptions.ReadResp]((r, m) => _root_.fs2.Stream.eval[F, A](g(m)).flatMap(a => serviceImpl.read(r, a)))
      )
      .build()
  }
}
