/*
 * Checks the generated StatisticsResp message and its nested Details outside any service. It
 * covers binary and text round trips, which fields get written, how a repeated Details merges,
 * reading and building through descriptors, refusal of another message's descriptors, and lens
 * updates.
 */
package com.quavalix.client

import com.quavalix.client.projections.StatisticsResp
import com.quavalix.client.projections.StatisticsResp.Details
import org.junit.Assert._
import org.junit.Test

class StatisticsRespTest {
  /**
   * Every argument is set away from its default, so any field that is dropped or mistranslated
   * shows up. The last one, Int.MaxValue, is the value textFormatRoundTrips expects under
   * writePendingEventsAfterCheckpoint.
   */
  private val full = Details(-1L, 2L, 3L, "effective", -4, 5, 6, "Running", "reason", "orders", "Continuous",
    "C:1/P:1", 12.5f, "C:0/P:0", 7L, "Writing", 1L << 40, 9, Int.MaxValue)

  @Test def binaryRoundTripsKeepEveryFieldAndAnEmptyDetails(): Unit = {
    assertEquals(StatisticsResp(Some(full)), StatisticsResp.parseFrom(StatisticsResp(Some(full)).toByteArray))
    val empty = StatisticsResp(Some(Details()))
    // A present but empty Details is still written, unlike the absent one in
    // fieldsAtTheirDefaultsAreNotWritten, so Some(Details()) survives the round trip.
    assertArrayEquals(Array[Byte](10, 0), empty.toByteArray)
    assertEquals(empty, StatisticsResp.parseFrom(empty.toByteArray))
  }

  @Test def fieldsAtTheirDefaultsAreNotWritten(): Unit = {
    assertEquals(0, StatisticsResp().toByteArray.length)
    assertArrayEquals(Array[Byte](10, 5, 16, 1, 0x88.toByte, 1, 5), StatisticsResp(Some(Details(version = 1L, bufferedEvents = 5L))).toByteArray)
  }

  @Test def aSecondDetailsMergesIntoTheFirst(): Unit = {
    val bytes = StatisticsResp(Some(Details(name = "orders", version = 1L))).toByteArray ++
      StatisticsResp(Some(Details(version = 2L, progress = 0.5f))).toByteArray
    // Concatenated messages parse as one. The second Details merges into the first, which keeps
    // name and takes the second's version and progress.
    assertEquals(StatisticsResp(Some(Details(name = "orders", version = 2L, progress = 0.5f))), StatisticsResp.parseFrom(bytes))
  }

  @Test def textFormatRoundTrips(): Unit = {
    val text = StatisticsResp(Some(full)).toProtoString
    assertTrue(text, text.contains("writePendingEventsAfterCheckpoint: 2147483647"))
    assertEquals(StatisticsResp(Some(full)), StatisticsResp.fromAscii(text))
  }

  @Test def descriptorAccessGivesTheMessageBack(): Unit = {
    for (resp <- List(StatisticsResp(Some(full)), StatisticsResp()))
      assertEquals(resp, StatisticsResp.messageReads.read(resp.toPMessage))
    val fields = Details.javaDescriptor.getFields
    assertEquals(Details(version = 2L, name = "orders", progress = 0.5f),
      Details.fromFieldsMap(Map(fields.get(1) -> 2L, fields.get(9) -> "orders", fields.get(12) -> 0.5f)))
    assertEquals(StatisticsResp(Some(full)), StatisticsResp.fromFieldsMap(Map(StatisticsResp.javaDescriptor.getFields.get(0) -> full)))
  }

  @Test def aFieldDescriptorOfAnotherMessageIsRefused(): Unit = {
    assertThrows(classOf[IllegalArgumentException], () => StatisticsResp(Some(full)).getField(Details.scalaDescriptor.findFieldByNumber(1).get))
    assertThrows(classOf[IllegalArgumentException], () => StatisticsResp.fromFieldsMap(Map(Details.javaDescriptor.getFields.get(0) -> 1L)))
  }

  @Test def lensesReachIntoDetails(): Unit = {
    val resp = StatisticsResp().update(_.details.name := "orders", _.details.progress := 0.5f)
    assertEquals(Some(Details(name = "orders", progress = 0.5f)), resp.details)
    // Clearing optionalDetails takes the message back to an empty StatisticsResp.
    assertEquals(StatisticsResp(), resp.update(_.optionalDetails := None))
  }
}
