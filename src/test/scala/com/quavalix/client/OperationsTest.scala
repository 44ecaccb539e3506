/*
 * Serves a scavenge implementation in process and drives it through the generated IO stub, sending
 * a different user header with each call, then checks the replies and the shared Log.
 */
package com.quavalix.client

import cats.effect.IO
import com.quavalix.client.Served._
import com.quavalix.client.operations._
import io.grpc.Metadata
import org.junit.Assert._
import org.junit.Test

class OperationsTest {
  @Test def scavengeCallsReachTheImplementationWithTheCallersHeaders(): Unit = {
    val log = new Log
    val impl = new OperationsFs2Grpc[IO, Metadata] {
      def startScavenge(request: StartScavengeReq, ctx: Metadata): IO[ScavengeResp] = log("start " + ctx.get(User), ScavengeResp())
      def stopScavenge(request: StopScavengeReq, ctx: Metadata): IO[ScavengeResp] = log("stop " + ctx.get(User), ScavengeResp())
    }
    Served(OperationsFs2Grpc.bindService(impl)) { channel =>
      val client = OperationsFs2Grpc.stub[IO](channel)
      assertEquals(ScavengeResp(), client.startScavenge(StartScavengeReq(), headers("ann")).unsafeRunSync())
      assertEquals(ScavengeResp(), client.stopScavenge(StopScavengeReq(), headers("bob")).unsafeRunSync())
    }
    // This is read after Served returns, so both calls have finished. The order shows that start
    // ran before stop and that each call saw its own header.
    assertEquals(List("start ann", "stop bob"), log.toList)
  }
}
