// Stand-in for the client half of the fs2-grpc java runtime, which no registry here serves: a small
// working replacement over grpc-java's ClientCall, written from the calls in the *Fs2Grpc files.
package org.lyranthe.fs2_grpc.java_runtime.client

import cats.effect.ConcurrentEffect
import fs2.Stream
import fs2.concurrent.Queue
import io.grpc.{CallOptions, Channel, ClientCall, Metadata, MethodDescriptor, Status, StatusRuntimeException}

class Fs2ClientCall[F[_], Request, Response] private (
    call: ClientCall[Request, Response],
    errorAdapter: StatusRuntimeException => Option[Exception]
)(implicit F: ConcurrentEffect[F]) {

  private def failure(status: Status, trailers: Metadata): Exception = {
    val e = status.asRuntimeException(trailers)
    errorAdapter(e).getOrElse(e)
  }

  private def start(listener: ClientCall.Listener[Response], headers: Metadata): Unit = {
    call.start(listener, headers)
    call.request(1)
  }

  def unaryToUnaryCall(message: Request, headers: Metadata): F[Response] =
    F.cancelable[Response] { cb =>
      start(new ClientCall.Listener[Response] {
        private var response: Option[Response] = None
        override def onMessage(message: Response): Unit = response = Some(message)
        override def onClose(status: Status, trailers: Metadata): Unit =
          cb(if (status.isOk) response.toRight(failure(Status.INTERNAL.withDescription("No response"), trailers)) else Left(failure(status, trailers)))
      }, headers)
      call.sendMessage(message)
      call.halfClose()
      F.delay(call.cancel("The call was cancelled", null))
    }

  def unaryToStreamingCall(message: Request, headers: Metadata): Stream[F, Response] =
    responses(headers, Stream.eval(F.delay { call.sendMessage(message); call.halfClose() }))

  def streamingToStreamingCall(messages: Stream[F, Request], headers: Metadata): Stream[F, Response] =
    responses(headers, messages.evalMap(m => F.delay(call.sendMessage(m))) ++ Stream.eval(F.delay(call.halfClose())))

  // Each response is asked for once the one before it has been pulled; a stream that stops before
  // the server closes the call cancels it.
  private def responses(headers: Metadata, send: Stream[F, Unit]): Stream[F, Response] =
    Stream.eval(Queue.unbounded[F, Either[Exception, Option[Response]]]).flatMap { queue =>
      def put(e: Either[Exception, Option[Response]]): Unit = F.toIO(queue.enqueue1(e)).unsafeRunSync()
      val listener = new ClientCall.Listener[Response] {
        override def onMessage(message: Response): Unit = put(Right(Some(message)))
        override def onClose(status: Status, trailers: Metadata): Unit =
          put(if (status.isOk) Right(None) else Left(failure(status, trailers)))
      }
      Stream.bracket(F.delay(start(listener, headers)))(_ => F.delay(call.cancel("The response stream stopped", null))) >>
        queue.dequeue.rethrow.unNoneTerminate.evalTap(_ => F.delay(call.request(1))).concurrently(send)
    }
}

object Fs2ClientCall {
  def apply[F[_]]: PartiallyApplied[F] = new PartiallyApplied[F]

  class PartiallyApplied[F[_]] {
    // The ClientCall is made when the returned F runs, so each run makes a new call.
    def apply[Request, Response](
        channel: Channel,
        methodDescriptor: MethodDescriptor[Request, Response],
        callOptions: CallOptions,
        errorAdapter: StatusRuntimeException => Option[Exception]
    )(implicit F: ConcurrentEffect[F]): F[Fs2ClientCall[F, Request, Response]] =
      F.delay(new Fs2ClientCall[F, Request, Response](channel.newCall(methodDescriptor, callOptions), errorAdapter))
  }
}
