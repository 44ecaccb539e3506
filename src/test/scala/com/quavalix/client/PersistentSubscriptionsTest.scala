/*
 * Serves a persistent-subscriptions implementation in process. It checks that create, update and
 * delete each reach their own method, and that the bidirectional read answers every request it
 * receives with exactly one response.
 */
package com.quavalix.client

import cats.effect.IO
import cats.implicits._
import com.quavalix.client.Served._
import com.quavalix.client.persistentsubscriptions._
import fs2.Stream
import io.grpc.Metadata
import org.junit.Assert._
import org.junit.Test

class PersistentSubscriptionsTest {
  @Test def callsReachTheirOwnMethodsAndReadAnswersEachRequest(): Unit = {
    val log = new Log
    val impl = new PersistentSubscriptionsFs2Grpc[IO, Metadata] {
      def create(request: CreateReq, ctx: Metadata): IO[CreateResp] = log("create", CreateResp())
      def update(request: UpdateReq, ctx: Metadata): IO[UpdateResp] = log("update", UpdateResp())
      def delete(request: DeleteReq, ctx: Metadata): IO[DeleteResp] = log("delete", DeleteResp())
      // Each incoming ReadReq gives one log entry and one ReadResp, so the number of responses
      // follows the number of requests.
      def read(request: Stream[IO, ReadReq], ctx: Metadata): Stream[IO, ReadResp] = request.evalMap(_ => log("read", ReadResp()))
    }
    Served(PersistentSubscriptionsFs2Grpc.bindService(impl)) { channel =>
      val client = PersistentSubscriptionsFs2Grpc.stub[IO](channel)
      val h = new Metadata
      (client.create(CreateReq(), h) *> client.update(UpdateReq(), h) *> client.delete(DeleteReq(), h)).unsafeRunSync()
      // The client stream of three requests ends, which ends the server's request stream, so
      // toList completes holding three replies.
      val read = client.read(Stream.emits(List.fill(3)(ReadReq())).covary[IO], h).compile.toList.unsafeRunSync()
      assertEquals(List.fill(3)(ReadResp()), read)
    }
    assertEquals(List("create", "update", "delete", "read", "read", "read"), log.toList)
  }
}
