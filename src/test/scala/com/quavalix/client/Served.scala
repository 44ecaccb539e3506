package com.quavalix.client

import java.util.concurrent.ConcurrentLinkedQueue

import cats.effect.{ContextShift, IO}
import io.grpc.{ManagedChannel, Metadata, ServerServiceDefinition}
import io.grpc.inprocess.{InProcessChannelBuilder, InProcessServerBuilder}

import scala.concurrent.ExecutionContext
import scala.jdk.CollectionConverters._

/** Serves one service in process for a test and hands it a channel to it. */
object Served {
  implicit val contextShift: ContextShift[IO] = IO.contextShift(ExecutionContext.global)

  val User: Metadata.Key[String] = Metadata.Key.of("user", Metadata.ASCII_STRING_MARSHALLER)

  def headers(user: String): Metadata = {
    val m = new Metadata
    m.put(User, user)
    m
  }

  /** The error that running io ends with. */
  def failure(io: IO[_]): Throwable = io.attempt.unsafeRunSync().swap.toOption.get

  /** What the implementations under test were called with, in order. */
  class Log {
    private val entries = new ConcurrentLinkedQueue[String]
    def apply[A](entry: String, result: A): IO[A] = IO { entries.add(entry); result }
    def toList: List[String] = entries.asScala.toList
  }

  def apply[A](service: ServerServiceDefinition)(use: ManagedChannel => A): A = {
    val name = InProcessServerBuilder.generateName()
    val server = InProcessServerBuilder.forName(name).addService(service).build().start()
    val channel = InProcessChannelBuilder.forName(name).build()
    try use(channel)
    finally { channel.shutdownNow(); server.shutdownNow() }
  }
}
