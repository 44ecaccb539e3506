/*
 * Defines the Users service for fs2 and cats-effect, with one operation per RPC on a request plus
 * a context value A, and wires it to gRPC in both directions. On the client side, `client` turns
 * each call's context into request Metadata, opens a fresh call per invocation and returns its
 * reply in F. On the server side, `service` turns incoming Metadata into A before calling the
 * implementation. `stub` and `bindService` are the cases where A is Metadata itself.
 */
package com.quavalix.client.users

import cats.effect.ConcurrentEffect
import cats.implicits._
import com.quavalix.client.users
import io.grpc.{CallOptions, Channel, Metadata, ServerServiceDefinition, Status, StatusRuntimeException}
import org.lyranthe.fs2_grpc.java_runtime.client.Fs2ClientCall
import org.lyranthe.fs2_grpc.java_runtime.server.Fs2ServerCallHandler

/**
 * A is the per-call context: Metadata to send on the client, or the value parsed from incoming
 * headers on the server.
 */
trait UsersFs2Grpc[F[_], A] {
  def create(request: users.CreateReq, ctx: A): F[users.CreateResp]
  def update(request: users.UpdateReq, ctx: A): F[users.UpdateResp]
  def delete(request: users.DeleteReq, ctx: A): F[users.DeleteResp]
  def disable(request: users.DisableReq, ctx: A): F[users.DisableResp]
  def enable(request: users.EnableReq, ctx: A): F[users.EnableResp]
  /**
   * The only server-streaming RPC; every other operation returns exactly one response in F.
   */
  def details(request: users.DetailsReq, ctx: A): fs2.Stream[F, users.DetailsResp]
  def changePassword(request: users.ChangePasswordReq, ctx: A): F[users.ChangePasswordResp]
  def resetPassword(request: users.ResetPasswordReq, ctx: A): F[users.ResetPasswordResp]
}

object UsersFs2Grpc {
  /**
   * The given callOptions replace CallOptions.DEFAULT outright, because the c passed on ignores
   * its argument, and headers pass through unchanged via identity.
   */
  def stub[F[_]: ConcurrentEffect](
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
    errorAdapter: StatusRuntimeException => Option[Exception] = _ => None
  ): UsersFs2Grpc[F, Metadata] = client[F, Metadata](channel, identity, _ => callOptions, errorAdapter)

  // Client with additional header
  def client[F[_]: ConcurrentEffect, A](
    channel: Channel,
    f: A => Metadata,
    c: CallOptions => CallOptions = identity,
    errorAdapter: StatusRuntimeException => Option[Exception] = _ => None
  ): UsersFs2Grpc[F, A] = new UsersFs2Grpc[F, A] {
    def create(request: users.CreateReq, ctx: A): F[users.CreateResp] = {
      // Each invocation builds a new Fs2ClientCall inside F, so nothing is shared between calls.
      // Every call starts from c(CallOptions.DEFAULT), so per-call deadlines or settings must come
      // from c. errorAdapter may map a failed status to another Exception, and the default None
      // leaves it as it is. The other unary methods below follow this same pattern.
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_CREATE, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def update(request: users.UpdateReq, ctx: A): F[users.UpdateResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_UPDATE, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def delete(request: users.DeleteReq, ctx: A): F[users.DeleteResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_DELETE, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def disable(request: users.DisableReq, ctx: A): F[users.DisableResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_DISABLE, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def enable(request: users.EnableReq, ctx: A): F[users.EnableResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_ENABLE, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def details(request: users.DetailsReq, ctx: A): fs2.Stream[F, users.DetailsResp] = {
      // Stream.eval lifts the call setup into the stream, so the call is only created once the
      // stream runs, and then once per run.
      fs2.Stream.eval(Fs2ClientCall[F](channel, UsersGrpc.METHOD_DETAILS, c(CallOptions.DEFAULT), errorAdapter)).flatMap { call =>
        call.unaryToStreamingCall(request, f(ctx))
      }
    }
    def changePassword(request: users.ChangePasswordReq, ctx: A): F[users.ChangePasswordResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_CHANGE_PASSWORD, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
    def resetPassword(request: users.ResetPasswordReq, ctx: A): F[users.ResetPasswordResp] = {
      Fs2ClientCall[F](channel, UsersGrpc.METHOD_RESET_PASSWORD, c(CallOptions.DEFAULT), errorAdapter).flatMap { call =>
        call.unaryToUnaryCall(request, f(ctx))
      }
    }
  }

  /**
   * Parsing always succeeds here, so the implementation receives the raw incoming Metadata and no
   * request is refused at this step.
   */
  def bindService[F[_]: ConcurrentEffect](serviceImpl: UsersFs2Grpc[F, Metadata]): ServerServiceDefinition =
    service[F, Metadata](serviceImpl, m => m.asRight[String])

  // Service with additional header parsed as Either[String, A]
  def service[F[_]: ConcurrentEffect, A](
    serviceImpl: UsersFs2Grpc[F, A],
    f: Metadata => Either[String, A]
  ): ServerServiceDefinition = {
    // Runs before every handler. If f returns Left("no user") for a request, F fails with
    // FAILED_PRECONDITION described as "no user", and serviceImpl is never called.
    val g: Metadata => F[A] =
      m => f(m).leftMap(s => Status.FAILED_PRECONDITION.withDescription(s).asRuntimeException()).liftTo[F]

    // Each method descriptor from UsersGrpc gets one handler, and unary or streaming handlers must
    // match the descriptor's kind. A descriptor of the service added here with no handler would
    // leave that RPC unimplemented on the server.
    ServerServiceDefinition
      .builder(UsersGrpc.SERVICE)
      .addMethod(
        UsersGrpc.METHOD_CREATE,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.CreateReq, users.CreateResp](
          (r, m) => g(m).flatMap(serviceImpl.create(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_UPDATE,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.UpdateReq, users.UpdateResp](
          (r, m) => g(m).flatMap(serviceImpl.update(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_DELETE,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.DeleteReq, users.DeleteResp](
          (r, m) => g(m).flatMap(serviceImpl.delete(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_DISABLE,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.DisableReq, users.DisableResp](
          (r, m) => g(m).flatMap(serviceImpl.disable(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_ENABLE,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.EnableReq, users.EnableResp](
          (r, m) => g(m).flatMap(serviceImpl.enable(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_DETAILS,
        Fs2ServerCallHandler[F].unaryToStreamingCall[users.DetailsReq, users.DetailsResp](
          (r, m) => fs2.Stream.eval(g(m)).flatMap(serviceImpl.details(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_CHANGE_PASSWORD,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.ChangePasswordReq, users.ChangePasswordResp](
          (r, m) => g(m).flatMap(serviceImpl.changePassword(r,  _))
        )
      )
      .addMethod(
        UsersGrpc.METHOD_RESET_PASSWORD,
        Fs2ServerCallHandler[F].unaryToUnaryCall[users.ResetPasswordReq, users.ResetPasswordResp](
          (r, m) => g(m).flatMap(serviceImpl.resetPassword(r,  _))
        )
      )
      .build()
  }
}
