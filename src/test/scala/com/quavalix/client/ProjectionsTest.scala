/*
 * Exercises the generated Projections service and stub over an in-process channel. Impl answers
 * each unary method with an empty response and a log entry, and serves a fixed list of statistics.
 * The first test checks that each call lands in its own method and that the streamed statistics
 * arrive unchanged. The second test makes two methods fail with NOT_FOUND and checks what the
 * caller gets, first as the raw status and then through an error adapter.
 */
package com.quavalix.client

import cats.effect.IO
import cats.implicits._
import com.quavalix.client.Served._
import com.quavalix.client.projections._
import com.quavalix.client.projections.StatisticsResp.Details
import fs2.Stream
import io.grpc.{Metadata, Status, StatusRuntimeException}
import org.junit.Assert._
import org.junit.Test

class ProjectionsTest {
  /**
   * Covers values a round trip could distort: a fractional float, a negative Int, a Long past 32
   * bits, an all-default Details and a response with no Details at all.
   */
  private val statistics = List(
    StatisticsResp(Some(Details(name = "orders", version = 3L, progress = 42.5f, writesInProgress = -1, bufferedEvents = 1L << 40))),
    StatisticsResp(Some(Details())),
    StatisticsResp()
  )

  private class Impl(log: Log) extends ProjectionsFs2Grpc[IO, Metadata] {
    def create(request: CreateReq, ctx: Metadata): IO[CreateResp] = log("create", CreateResp())
    def update(request: UpdateReq, ctx: Metadata): IO[UpdateResp] = log("update", UpdateResp())
    def delete(request: DeleteReq, ctx: Metadata): IO[DeleteResp] = log("delete", DeleteResp())
    /**
     * This is qualified with ProjectionsTest.this because inside Impl the name statistics means
     * this method, which hides the outer field.
     */
    def statistics(request: StatisticsReq, ctx: Metadata): Stream[IO, StatisticsResp] = Stream.emits(ProjectionsTest.this.statistics)
    def disable(request: DisableReq, ctx: Metadata): IO[DisableResp] = log("disable", DisableResp())
    def enable(request: EnableReq, ctx: Metadata): IO[EnableResp] = log("enable", EnableResp())
    def reset(request: ResetReq, ctx: Metadata): IO[ResetResp] = log("reset", ResetResp())
    def state(request: StateReq, ctx: Metadata): IO[StateResp] = log("state", StateResp())
    def result(request: ResultReq, ctx: Metadata): IO[ResultResp] = log("result", ResultResp())
  }

  @Test def callsReachTheirOwnMethodsAndStatisticsArriveIntact(): Unit = {
    val log = new Log
    Served(ProjectionsFs2Grpc.bindService(new Impl(log))) { channel =>
      val client = ProjectionsFs2Grpc.stub[IO](channel)
      val h = new Metadata
      (client.create(CreateReq(), h) *> client.update(UpdateReq(), h) *> client.delete(DeleteReq(), h) *>
        client.disable(DisableReq(), h) *> client.enable(EnableReq(), h) *> client.reset(ResetReq(), h) *>
        client.state(StateReq(), h) *> client.result(ResultReq(), h)).unsafeRunSync()
      assertEquals(statistics, client.statistics(StatisticsReq(), h).compile.toList.unsafeRunSync())
    }
    assertEquals(List("create", "update", "delete", "disable", "enable", "reset", "state", "result"), log.toList)
  }

  @Test def aFailedCallReachesTheCallerAsItsStatusOrAsTheAdaptersException(): Unit = {
    val gone = Status.NOT_FOUND.withDescription("no such projection").asRuntimeException()
    val impl = new Impl(new Log) {
      override def reset(request: ResetReq, ctx: Metadata): IO[ResetResp] = IO.raiseError(gone)
      override def statistics(request: StatisticsReq, ctx: Metadata): Stream[IO, StatisticsResp] =
        // One good message comes before the error, so the failure has to arrive mid-stream rather
        // than at the start of the call.
        Stream.emit(StatisticsResp()) ++ Stream.raiseError[IO](gone)
    }
    Served(ProjectionsFs2Grpc.bindService(impl)) { channel =>
      def failures(client: ProjectionsFs2Grpc[IO, Metadata]): List[Throwable] =
        // Each call is built fresh for each client, so the same unary and streaming pair is
        // checked against both stubs; failure runs a call and returns the error it ended with.
        List(client.reset(ResetReq(), new Metadata), client.statistics(StatisticsReq(), new Metadata).compile.drain).map(failure)
      for (e <- failures(ProjectionsFs2Grpc.stub[IO](channel))) {
        val status = e.asInstanceOf[StatusRuntimeException].getStatus
        assertEquals(Status.Code.NOT_FOUND, status.getCode)
        assertEquals("no such projection", status.getDescription)
      }
      // Turns any status error into an IllegalStateException that carries the status description.
      val adapter = (e: StatusRuntimeException) => Some(new IllegalStateException(e.getStatus.getDescription))
      for (e <- failures(ProjectionsFs2Grpc.stub[IO](channel, errorAdapter = adapter))) {
        assertEquals(classOf[IllegalStateException], e.getClass)
        assertEquals("no such projection", e.getMessage)
      }
    }
  }
}
