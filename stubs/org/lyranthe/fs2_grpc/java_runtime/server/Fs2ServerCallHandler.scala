// Stand-in for the server half of the fs2-grpc java runtime, which no registry here serves: a small
// working replacement over grpc-java's ServerCallHandler, written from the calls in the *Fs2Grpc files.
package org.lyranthe.fs2_grpc.java_runtime.server

import cats.effect.ConcurrentEffect
import cats.implicits._
import fs2.Stream
import fs2.concurrent.Queue
import io.grpc.{Metadata, ServerCall, ServerCallHandler, Status, StatusException, StatusRuntimeException}

class Fs2ServerCallHandler[F[_]](implicit F: ConcurrentEffect[F]) {

  def unaryToUnaryCall[Request, Response](implementation: (Request, Metadata) => F[Response]): ServerCallHandler[Request, Response] =
    handler((requests, headers) => unary(requests).evalMap(implementation(_, headers)))

  def unaryToStreamingCall[Request, Response](implementation: (Request, Metadata) => Stream[F, Response]): ServerCallHandler[Request, Response] =
    handler((requests, headers) => unary(requests).flatMap(implementation(_, headers)))

  def streamingToStreamingCall[Request, Response](implementation: (Stream[F, Request], Metadata) => Stream[F, Response]): ServerCallHandler[Request, Response] =
    handler(implementation)

  private def unary[Request](requests: Stream[F, Request]): Stream[F, Request] =
    Stream.eval(requests.head.compile.last.flatMap(_.liftTo[F](Status.INTERNAL.withDescription("The call brought no request").asRuntimeException())))

  // The implementation runs in a fiber of its own, which a cancel from the client stops; its end
  // closes the call, with the status of its error where it fails.
  private def handler[Request, Response](implementation: (Stream[F, Request], Metadata) => Stream[F, Response]): ServerCallHandler[Request, Response] =
    new ServerCallHandler[Request, Response] {
      def startCall(call: ServerCall[Request, Response], headers: Metadata): ServerCall.Listener[Request] = {
        val queue = F.toIO(Queue.unbounded[F, Option[Request]]).unsafeRunSync()
        def put(request: Option[Request]): Unit = F.toIO(queue.enqueue1(request)).unsafeRunSync()
        val requests = queue.dequeue.unNoneTerminate.evalTap(_ => F.delay(call.request(1)))
        val run = F.delay(call.sendHeaders(new Metadata)) >>
          implementation(requests, headers).evalMap(r => F.delay(call.sendMessage(r))).compile.drain.attempt.flatMap {
            case Right(_) => F.delay(call.close(Status.OK, new Metadata))
            case Left(e) => F.delay(call.close(status(e), Option(Status.trailersFromThrowable(e)).getOrElse(new Metadata)))
          }
        val fiber = F.toIO(F.start(run)).unsafeRunSync()
        call.request(1)
        new ServerCall.Listener[Request] {
          override def onMessage(message: Request): Unit = put(Some(message))
          override def onHalfClose(): Unit = put(None)
          override def onCancel(): Unit = F.toIO(fiber.cancel).unsafeRunAsyncAndForget()
        }
      }
    }

  private def status(e: Throwable): Status = e match {
    case _: StatusRuntimeException | _: StatusException => Status.fromThrowable(e)
    case _ => Status.UNKNOWN.withDescription(e.getMessage).withCause(e)
  }
}

object Fs2ServerCallHandler {
  def apply[F[_]: ConcurrentEffect]: Fs2ServerCallHandler[F] = new Fs2ServerCallHandler[F]
}
