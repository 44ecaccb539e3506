/*
 * Tests the generated Users service and client over an in-process channel. The tests share one
 * Impl, which is generic in its context type and logs each call with the caller name that who
 * extracts. The first test passes raw Metadata and checks that every method is reached with the
 * header that was sent. The second uses Caller: parse turns headers into a Caller on the server,
 * and the client turns a Caller back into headers.
 */
package com.quavalix.client

import java.util.concurrent.TimeUnit

import cats.effect.IO
import cats.implicits._
import com.quavalix.client.Served._
import com.quavalix.client.users._
import fs2.Stream
import io.grpc.{Metadata, Status, StatusRuntimeException}
import org.junit.Assert._
import org.junit.Test

class UsersTest {
  private class Impl[A](log: Log, who: A => String) extends UsersFs2Grpc[IO, A] {
    def create(request: CreateReq, ctx: A): IO[CreateResp] = log("create " + who(ctx), CreateResp())
    def update(request: UpdateReq, ctx: A): IO[UpdateResp] = log("update " + who(ctx), UpdateResp())
    def delete(request: DeleteReq, ctx: A): IO[DeleteResp] = log("delete " + who(ctx), DeleteResp())
    def disable(request: DisableReq, ctx: A): IO[DisableResp] = log("disable " + who(ctx), DisableResp())
    def enable(request: EnableReq, ctx: A): IO[EnableResp] = log("enable " + who(ctx), EnableResp())
    /**
     * Logs once per emitted response, with its index, so the log shows how many responses were
     * produced.
     */
    def details(request: DetailsReq, ctx: A): Stream[IO, DetailsResp] = Stream.range(0, 3).evalMap(i => log(s"details $i " + who(ctx), DetailsResp()))
    def changePassword(request: ChangePasswordReq, ctx: A): IO[ChangePasswordResp] = log("changePassword " + who(ctx), ChangePasswordResp())
    def resetPassword(request: ResetPasswordReq, ctx: A): IO[ResetPasswordResp] = log("resetPassword " + who(ctx), ResetPasswordResp())
  }

  @Test def callsReachTheirOwnMethodsAndDetailsStreams(): Unit = {
    val log = new Log
    Served(UsersFs2Grpc.bindService(new Impl[Metadata](log, _.get(User)))) { channel =>
      val client = UsersFs2Grpc.stub[IO](channel)
      val h = headers("ann")
      (client.create(CreateReq(), h) *> client.update(UpdateReq(), h) *> client.delete(DeleteReq(), h) *>
        client.disable(DisableReq(), h) *> client.enable(EnableReq(), h) *>
        client.changePassword(ChangePasswordReq(), h) *> client.resetPassword(ResetPasswordReq(), h)).unsafeRunSync()
      assertEquals(List.fill(3)(DetailsResp()), client.details(DetailsReq(), h).compile.toList.unsafeRunSync())
    }
    assertEquals(
      List("create", "update", "delete", "disable", "enable", "changePassword", "resetPassword", "details 0", "details 1", "details 2").map(_ + " ann"),
      log.toList)
  }

  private case class Caller(name: String)

  @Test def theCallersContextTravelsAsHeadersAndALeftFailsTheCallUnrun(): Unit = {
    val log = new Log
    // A missing user header or the name intruder gives a Left. The test expects that Left to fail
    // the call with FAILED_PRECONDITION and the Left's text as the description, without Impl
    // running.
    val parse = (m: Metadata) => Option(m.get(User)).filter(_ != "intruder").map(Caller).toRight("unknown caller")
    Served(UsersFs2Grpc.service[IO, Caller](new Impl[Caller](log, _.name), parse)) { channel =>
      val client = UsersFs2Grpc.client[IO, Caller](channel, c => headers(c.name))
      client.create(CreateReq(), Caller("ann")).unsafeRunSync()
      // take(1) stops after the first reply. The server may log further details entries before the
      // stop reaches it, which is why the final check looks only at the first two entries.
      assertEquals(1, client.details(DetailsReq(), Caller("bob")).take(1).compile.toList.unsafeRunSync().size)
      for (call <- List(client.create(CreateReq(), Caller("intruder")), client.details(DetailsReq(), Caller("intruder")).compile.drain)) {
        val e = failure(call).asInstanceOf[StatusRuntimeException]
        assertEquals(Status.Code.FAILED_PRECONDITION, e.getStatus.getCode)
        assertEquals("unknown caller", e.getStatus.getDescription)
      }
      // c's options go with the call: a deadline already past ends it before it reaches the service.
      val late = UsersFs2Grpc.client[IO, Caller](channel, c => headers(c.name), _.withDeadlineAfter(0, TimeUnit.NANOSECONDS))
      val e = failure(late.create(CreateReq(), Caller("ann"))).asInstanceOf[StatusRuntimeException]
      assertEquals(Status.Code.DEADLINE_EXCEEDED, e.getStatus.getCode)
    }
    assertEquals(List("create ann", "details 0 bob"), log.toList.take(2))
    // No entry names intruder, so neither rejected call reached Impl.
    assertFalse(log.toList.exists(_.contains("intruder")))
  }
}
