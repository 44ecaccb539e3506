/*
 * Runs a Projections server and client in one process over real loopback sockets. The client puts
 * each name from the projections property into the headers under one repeated key.
 * Server.statistics reads the names back with getAll and streams one Details per name, numbering
 * them through version. main prints each reply in text form and shuts down both ends whatever
 * happens.
 */
package com.quavalix.client.example

import java.net.{InetAddress, InetSocketAddress}

import cats.effect.{ContextShift, IO}
import com.quavalix.client.projections._
import com.quavalix.client.projections.StatisticsResp.Details
import fs2.Stream
import io.grpc.Metadata
import io.grpc.netty.shaded.io.grpc.netty.{NettyChannelBuilder, NettyServerBuilder}

import scala.concurrent.ExecutionContext
import scala.jdk.CollectionConverters._

/**
 * Serves Projections on loopback (port from -Dport, else one the system picks), asks it for the
 * statistics of the projections named in -Dprojections, sent as the call's headers, and prints
 * what comes back.
 */
object StatisticsExample {
  implicit val contextShift: ContextShift[IO] = IO.contextShift(ExecutionContext.global)
  val Projection: Metadata.Key[String] = Metadata.Key.of("projection", Metadata.ASCII_STRING_MARSHALLER)

  /** The server's part: one StatisticsResp for each projection named in the request headers. */
  class Server extends ProjectionsFs2Grpc[IO, Metadata] {
    def statistics(request: StatisticsReq, ctx: Metadata): Stream[IO, StatisticsResp] =
      // getAll returns null when no projection header was sent, and Option turns that into an
      // empty stream. With orders and customers, the replies get versions 0 and 1.
      Stream.emits(Option(ctx.getAll(Projection)).fold(List.empty[String])(_.asScala.toList)).zipWithIndex.map { case (name, i) =>
        StatisticsResp(Some(Details(name = name, effectiveName = name, status = "Running", mode = "Continuous", version = i, progress = 100f)))
      }
    /**
     * Every other method fails with UNIMPLEMENTED, and the client sees that status.
     */
    private def unsupported[A]: IO[A] = IO.raiseError(io.grpc.Status.UNIMPLEMENTED.asRuntimeException())
    def create(request: CreateReq, ctx: Metadata): IO[CreateResp] = unsupported
    def update(request: UpdateReq, ctx: Metadata): IO[UpdateResp] = unsupported
    def delete(request: DeleteReq, ctx: Metadata): IO[DeleteResp] = unsupported
    def disable(request: DisableReq, ctx: Metadata): IO[DisableResp] = unsupported
    def enable(request: EnableReq, ctx: Metadata): IO[EnableResp] = unsupported
    def reset(request: ResetReq, ctx: Metadata): IO[ResetResp] = unsupported
    def state(request: StateReq, ctx: Metadata): IO[StateResp] = unsupported
    def result(request: ResultReq, ctx: Metadata): IO[ResultResp] = unsupported
  }

  def main(args: Array[String]): Unit = {
    // A port of 0 lets the system pick a free one, which the channel reads back through
    // server.getPort.
    val address = new InetSocketAddress(InetAddress.getLoopbackAddress, Integer.getInteger("port", 0))
    val server = NettyServerBuilder.forAddress(address).addService(ProjectionsFs2Grpc.bindService(new Server)).build().start()
    // usePlaintext is needed because the server builder is given no TLS settings.
    val channel = NettyChannelBuilder.forAddress(InetAddress.getLoopbackAddress.getHostAddress, server.getPort).usePlaintext().build()
    try {
      val headers = new Metadata
      System.getProperty("projections", "orders,customers").split(",").foreach(headers.put(Projection, _))
      ProjectionsFs2Grpc.stub[IO](channel).statistics(StatisticsReq(), headers)
        .evalMap(resp => IO(println(resp.toProtoString)))
        .compile.drain.unsafeRunSync()
    } finally {
      channel.shutdownNow()
      server.shutdownNow()
    }
  }
}
