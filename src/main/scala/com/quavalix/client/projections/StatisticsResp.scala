/*
 * Carries one optional nested statistics record and converts it to and from the protobuf binary
 * format, ScalaPB descriptor values and Java protobuf field maps. StatisticsResp wraps an Option
 * of Details, and Details holds nineteen numeric and string fields numbered 1 to 19. Encoding goes
 * serializedSize then writeTo: the outer message writes a length prefix taken from the inner
 * message's cached size, then the inner message writes its own fields. Decoding goes the other way
 * through mergeFrom, which reads tags until the stream ends and builds a fresh immutable instance.
 * Companion objects supply descriptors, default instances, constructors and lenses for updating
 * nested values by copy.
 */
package com.quavalix.client.projections

/**
 * An instance holds at most one Details value as field 1. None means nothing is written for the
 * field. Some(Details.defaultInstance) is different: it writes a tag and a zero length, two bytes
 * in all, and reads back as Some rather than None.
 */
@SerialVersionUID(0L)
final case class StatisticsResp(
    details: _root_.scala.Option[
      com.quavalix.client.projections.StatisticsResp.Details
    ] = _root_.scala.None
) extends scalapb.GeneratedMessage
    with scalapb.Message[StatisticsResp]
    with scalapb.lenses.Updatable[StatisticsResp] {
  @transient
  private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
  /**
   * The size is one tag byte plus the varint length prefix plus the nested body. Field 1 with wire
   * type 2 gives tag 10, which fits in one byte. For example, a 20-byte body gives 1 + 1 + 20 =
   * 22, and a 200-byte body needs a two-byte varint length, giving 1 + 2 + 200 = 203.
   */
  private[this] def __computeSerializedValue(): _root_.scala.Int = {
    var __size = 0
    if (details.isDefined) {
      val __value = details.get
      __size += 1 + _root_.com.google.protobuf.CodedOutputStream
        .computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
    }
    __size
  }
  /**
   * Reads the cached field once into a local, computes it on a miss and stores it back. Two
   * threads racing here both compute the same value from the same immutable fields.
   */
  final override def serializedSize: _root_.scala.Int = {
    var read = __serializedSizeCachedValue
    if (read == 0) {
      read = __computeSerializedValue()
      __serializedSizeCachedValue = read
    }
    read
  }
  /**
   * Emits tag 10, then the nested length, then the nested body. The length comes from
   * Details.serializedSize, so it must equal the bytes Details.writeTo produces. Both skip exactly
   * the same default-valued fields, which keeps them equal.
   */
  def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
    details.foreach { __v =>
      val __m = __v
      _output__.writeTag(1, 2)
      _output__.writeUInt32NoTag(__m.serializedSize)
      __m.writeTo(_output__)
    }
  }
  /**
   * Decoding starts from this instance's current value, so bytes read into an existing message are
   * merged onto it rather than replacing it. readTag returns 0 at the end of the input or at the
   * end of a length-limited nested region, and that stops the loop.
   */
  def mergeFrom(
      `_input__`: _root_.com.google.protobuf.CodedInputStream
  ): com.quavalix.client.projections.StatisticsResp = {
    var __details = this.details
    var `_done__` = false
    while (!`_done__`) {
      val _tag__ = `_input__`.readTag()
      _tag__ match {
        case 0 => `_done__` = true
        // Tag 10 is field 1 shifted left by three, OR wire type 2 (length-delimited): (1 << 3) | 2
        // = 10. readMessage starts from any Details already read, so a repeated field 1 merges
        // into the earlier value field by field instead of discarding it.
        case 10 =>
          __details = Option(
            _root_.scalapb.LiteParser.readMessage(
              `_input__`,
              __details.getOrElse(com.quavalix.client.projections.StatisticsResp.Details.defaultInstance)
            )
          )
        // Any other tag, including field 1 sent with a different wire type, is skipped. It is not
        // stored, because this class keeps no unknown-field set, so it disappears if the message
        // is encoded again.
        case tag => `_input__`.skipField(tag)
      }
    }
    com.quavalix.client.projections.StatisticsResp(
      details = __details
    )
  }
  /**
   * Returns the default Details when the field is absent. Callers that must tell "absent" from
   * "present but empty" have to test details.isDefined instead.
   */
  def getDetails: com.quavalix.client.projections.StatisticsResp.Details =
    details.getOrElse(com.quavalix.client.projections.StatisticsResp.Details.defaultInstance)
  /**
   * Returns a new instance. The new instance has its own size cache, which starts at zero.
   */
  def clearDetails: StatisticsResp = copy(details = _root_.scala.None)
  /**
   * Wraps the argument with Option(...), so passing null gives None rather than Some(null).
   */
  def withDetails(__v: com.quavalix.client.projections.StatisticsResp.Details): StatisticsResp =
    copy(details = Option(__v))
  def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
    (__fieldNumber: @_root_.scala.unchecked) match {
      case 1 => details.orNull
    }
  }
  /**
   * The require uses reference equality (eq), so only a descriptor object taken from this
   * message's own descriptor is accepted. An absent field becomes PEmpty instead of a message
   * value.
   */
  def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
    _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
    (__field.number: @_root_.scala.unchecked) match {
      case 1 => details.map(_.toPMessage).getOrElse(_root_.scalapb.descriptors.PEmpty)
    }
  }
  def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
  def companion: com.quavalix.client.projections.StatisticsResp.type =
    com.quavalix.client.projections.StatisticsResp
}

/**
 * Companion of StatisticsResp. Its implicit messageCompanion and messageReads let library code
 * find parsers and descriptor readers by type alone.
 */
object StatisticsResp extends scalapb.GeneratedMessageCompanion[com.quavalix.client.projections.StatisticsResp] {
  implicit def messageCompanion
      : scalapb.GeneratedMessageCompanion[com.quavalix.client.projections.StatisticsResp] = this
  /**
   * Rejects a map holding any key from another message type. The value is looked up by position 0
   * in the descriptor's field list, which is field 1 here. A missing key gives None, and a present
   * value is cast to an Option.
   */
  def fromFieldsMap(
      __fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]
  ): com.quavalix.client.projections.StatisticsResp = {
    _root_.scala.Predef.require(
      __fieldsMap.keys.forall(_.getContainingType() == javaDescriptor),
      "FieldDescriptor does not match message type."
    )
    val __fields = javaDescriptor.getFields
    com.quavalix.client.projections.StatisticsResp(
      __fieldsMap.get(__fields.get(0)).asInstanceOf[_root_.scala.Option[com.quavalix.client.projections.StatisticsResp.Details]]
    )
  }
  /**
   * Converts a descriptor-level PMessage into a StatisticsResp. Field 1 is found by number, and
   * its value is converted with the Reads for Option[Details], so PEmpty maps to None.
   */
  implicit def messageReads
      : _root_.scalapb.descriptors.Reads[com.quavalix.client.projections.StatisticsResp] =
    _root_.scalapb.descriptors.Reads {
      case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
        _root_.scala.Predef.require(
          __fieldsMap.keys.forall(_.containingMessage == scalaDescriptor),
          "FieldDescriptor does not match message type."
        )
        com.quavalix.client.projections.StatisticsResp(
          __fieldsMap
            .get(scalaDescriptor.findFieldByNumber(1).get)
            .flatMap(_.as[_root_.scala.Option[com.quavalix.client.projections.StatisticsResp.Details]])
        )
      // Any PValue other than PMessage cannot describe this message, so it fails immediately with
      // a RuntimeException.
      case _ =>
        throw new RuntimeException(
          "Expected PMessage"
        )
    }
  /**
   * Finds the descriptor by position 7 in the file-level message list. The Java and Scala lookups
   * use the same position, so both must point at the same message.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor =
    ProjectionsProto.javaDescriptor.getMessageTypes().get(7)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = ProjectionsProto.scalaDescriptor.messages(7)
  /**
   * Field 1 is the only message-typed field, so only it maps to a companion. Any other number
   * throws MatchError, and the null initial value is never returned.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = {
    var __out: _root_.scalapb.GeneratedMessageCompanion[_] = null
    (__number: @_root_.scala.unchecked) match {
      case 1 => __out = com.quavalix.client.projections.StatisticsResp.Details
    }
    __out
  }
  lazy val nestedMessagesCompanions
      : Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq(
    com.quavalix.client.projections.StatisticsResp.Details
  )
  /**
   * This message has no enum fields, so every call throws.
   */
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] =
    throw new MatchError(__fieldNumber)
  /**
   * Lazily built empty instance with details = None. It serves as the starting point when parsing.
   */
  lazy val defaultInstance = com.quavalix.client.projections.StatisticsResp(
    details = _root_.scala.None
  )
  /**
   * Every field has a proto3-style default (0, 0L, 0.0f or ""). A field equal to its default is
   * neither counted nor written, and it reads back as the default. After a round trip, "set to
   * default" and "never set" cannot be told apart.
   */
  @SerialVersionUID(0L)
  final case class Details(
      coreProcessingTime: _root_.scala.Long = 0L,
      version: _root_.scala.Long = 0L,
      epoch: _root_.scala.Long = 0L,
      effectiveName: _root_.scala.Predef.String = "",
      writesInProgress: _root_.scala.Int = 0,
      readsInProgress: _root_.scala.Int = 0,
      partitionsCached: _root_.scala.Int = 0,
      status: _root_.scala.Predef.String = "",
      stateReason: _root_.scala.Predef.String = "",
      name: _root_.scala.Predef.String = "",
      mode: _root_.scala.Predef.String = "",
      position: _root_.scala.Predef.String = "",
      progress: _root_.scala.Float = 0.0f,
      lastCheckpoint: _root_.scala.Predef.String = "",
      eventsProcessedAfterRestart: _root_.scala.Long = 0L,
      checkpointStatus: _root_.scala.Predef.String = "",
      bufferedEvents: _root_.scala.Long = 0L,
      writePendingEventsBeforeCheckpoint: _root_.scala.Int = 0,
      writePendingEventsAfterCheckpoint: _root_.scala.Int = 0
  ) extends scalapb.GeneratedMessage
      with scalapb.Message[Details]
      with scalapb.lenses.Updatable[Details] {
    /**
     * Same cache rule as the outer message: zero means not computed, so an all-default Details,
     * whose encoded size is zero, recomputes each time.
     */
    @transient
    private[this] var __serializedSizeCachedValue: _root_.scala.Int = 0
    /**
     * Adds tag size plus value size for each non-default field. For example, version = 5 costs
     * computeInt64Size(2, 5) = 1 tag byte + 1 varint byte = 2. A negative Long or Int is always
     * encoded as a ten-byte varint. Fields 16 to 19 have tags of 128 or more, so their tags take
     * two bytes.
     */
    private[this] def __computeSerializedValue(): _root_.scala.Int = {
      var __size = 0
      if (coreProcessingTime != 0L) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(1, coreProcessingTime)
      }
      if (version != 0L) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(2, version)
      }
      if (epoch != 0L) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(3, epoch)
      }
      // Only an empty string is skipped. A string of spaces still costs a tag, a length and its
      // UTF-8 bytes.
      if (effectiveName != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(4, effectiveName)
      }
      if (writesInProgress != 0) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt32Size(5, writesInProgress)
      }
      if (readsInProgress != 0) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt32Size(6, readsInProgress)
      }
      if (partitionsCached != 0) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt32Size(7, partitionsCached)
      }
      if (status != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(8, status)
      }
      if (stateReason != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(9, stateReason)
      }
      if (name != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(10, name)
      }
      if (mode != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(11, mode)
      }
      if (position != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(12, position)
      }
      // Float comparison treats -0.0f as equal to 0.0f, so a negative zero is skipped like zero.
      // NaN is never equal to 0.0f, so it is always written, as four fixed bytes plus the tag.
      if (progress != 0.0f) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeFloatSize(13, progress)
      }
      if (lastCheckpoint != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(14, lastCheckpoint)
      }
      if (eventsProcessedAfterRestart != 0L) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(15, eventsProcessedAfterRestart)
      }
      if (checkpointStatus != "") {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(16, checkpointStatus)
      }
      if (bufferedEvents != 0L) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt64Size(17, bufferedEvents)
      }
      if (writePendingEventsBeforeCheckpoint != 0) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt32Size(18, writePendingEventsBeforeCheckpoint)
      }
      if (writePendingEventsAfterCheckpoint != 0) {
        __size += _root_.com.google.protobuf.CodedOutputStream.computeInt32Size(19, writePendingEventsAfterCheckpoint)
      }
      __size
    }
    /**
     * Reads the cache once, computes on a miss and stores the result. Each copy made by a withX
     * method starts with its own empty cache.
     */
    final override def serializedSize: _root_.scala.Int = {
      var read = __serializedSizeCachedValue
      if (read == 0) {
        read = __computeSerializedValue()
        __serializedSizeCachedValue = read
      }
      read
    }
    /**
     * Writes the fields in ascending field-number order. Each write uses the same default test as
     * __computeSerializedValue, so the byte count matches the size the outer message already wrote
     * as the length prefix.
     */
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      {
        val __v = coreProcessingTime
        if (__v != 0L) {
          _output__.writeInt64(1, __v)
        }
      };
      {
        val __v = version
        if (__v != 0L) {
          _output__.writeInt64(2, __v)
        }
      };
      {
        val __v = epoch
        if (__v != 0L) {
          _output__.writeInt64(3, __v)
        }
      };
      {
        val __v = effectiveName
        if (__v != "") {
          _output__.writeString(4, __v)
        }
      };
      {
        val __v = writesInProgress
        if (__v != 0) {
          _output__.writeInt32(5, __v)
        }
      };
      {
        val __v = readsInProgress
        if (__v != 0) {
          _output__.writeInt32(6, __v)
        }
      };
      {
        val __v = partitionsCached
        if (__v != 0) {
          _output__.writeInt32(7, __v)
        }
      };
      {
        val __v = status
        if (__v != "") {
          _output__.writeString(8, __v)
        }
      };
      {
        val __v = stateReason
        if (__v != "") {
          _output__.writeString(9, __v)
        }
      };
      {
        val __v = name
        if (__v != "") {
          _output__.writeString(10, __v)
        }
      };
      {
        val __v = mode
        if (__v != "") {
          _output__.writeString(11, __v)
        }
      };
      {
        val __v = position
        if (__v != "") {
          _output__.writeString(12, __v)
        }
      };
      {
        val __v = progress
        if (__v != 0.0f) {
          _output__.writeFloat(13, __v)
        }
      };
      {
        val __v = lastCheckpoint
        if (__v != "") {
          _output__.writeString(14, __v)
        }
      };
      {
        val __v = eventsProcessedAfterRestart
        if (__v != 0L) {
          _output__.writeInt64(15, __v)
        }
      };
      {
        val __v = checkpointStatus
        if (__v != "") {
          _output__.writeString(16, __v)
        }
      };
      {
        val __v = bufferedEvents
        if (__v != 0L) {
          _output__.writeInt64(17, __v)
        }
      };
      {
        val __v = writePendingEventsBeforeCheckpoint
        if (__v != 0) {
          _output__.writeInt32(18, __v)
        }
      };
      {
        val __v = writePendingEventsAfterCheckpoint
        if (__v != 0) {
          _output__.writeInt32(19, __v)
        }
      };
    }
    def mergeFrom(
        `_input__`: _root_.com.google.protobuf.CodedInputStream
    ): com.quavalix.client.projections.StatisticsResp.Details = {
      var __coreProcessingTime = this.coreProcessingTime
      var __version = this.version
      var __epoch = this.epoch
      var __effectiveName = this.effectiveName
      var __writesInProgress = this.writesInProgress
      var __readsInProgress = this.readsInProgress
      var __partitionsCached = this.partitionsCached
      var __status = this.status
      var __stateReason = this.stateReason
      var __name = this.name
      var __mode = this.mode
      var __position = this.position
      var __progress = this.progress
      var __lastCheckpoint = this.lastCheckpoint
      var __eventsProcessedAfterRestart = this.eventsProcessedAfterRestart
      var __checkpointStatus = this.checkpointStatus
      var __bufferedEvents = this.bufferedEvents
      var __writePendingEventsBeforeCheckpoint = this.writePendingEventsBeforeCheckpoint
      var __writePendingEventsAfterCheckpoint = this.writePendingEventsAfterCheckpoint
      var `_done__` = false
      while (!`_done__`) {
        val _tag__ = `_input__`.readTag()
        _tag__ match {
          // Tag 0 marks the end of input or the end of the enclosing length limit set by the outer
          // readMessage.
          case 0 => `_done__` = true
          // Each tag is (field number << 3) | wire type. Here 8 = (1 << 3) | 0 is a varint for
          // field 1, and 34 = (4 << 3) | 2 is the length-delimited string for field 4.
          case 8 =>
            __coreProcessingTime = `_input__`.readInt64()
          case 16 =>
            __version = `_input__`.readInt64()
          case 24 =>
            __epoch = `_input__`.readInt64()
          case 34 =>
            __effectiveName = `_input__`.readString()
          case 40 =>
            __writesInProgress = `_input__`.readInt32()
          case 48 =>
            __readsInProgress = `_input__`.readInt32()
          case 56 =>
            __partitionsCached = `_input__`.readInt32()
          case 66 =>
            __status = `_input__`.readString()
          case 74 =>
            __stateReason = `_input__`.readString()
          case 82 =>
            __name = `_input__`.readString()
          case 90 =>
            __mode = `_input__`.readString()
          case 98 =>
            __position = `_input__`.readString()
          // Tag 109 = (13 << 3) | 5, wire type 5 being a fixed 32-bit value, which is how the
          // float field is read.
          case 109 =>
            __progress = `_input__`.readFloat()
          case 114 =>
            __lastCheckpoint = `_input__`.readString()
          case 120 =>
            __eventsProcessedAfterRestart = `_input__`.readInt64()
          // Tag 130 = (16 << 3) | 2. Being 128 or more, it arrives as a two-byte varint, but
          // readTag returns the whole number, so the match still works.
          case 130 =>
            __checkpointStatus = `_input__`.readString()
          case 136 =>
            __bufferedEvents = `_input__`.readInt64()
          case 144 =>
            __writePendingEventsBeforeCheckpoint = `_input__`.readInt32()
          case 152 =>
            __writePendingEventsAfterCheckpoint = `_input__`.readInt32()
          // Tags not listed, including a known field number arriving with an unexpected wire type,
          // are skipped and not retained.
          case tag => `_input__`.skipField(tag)
        }
      }
      // Builds a new immutable instance from the locals. The receiver is never changed.
      com.quavalix.client.projections.StatisticsResp.Details(
        coreProcessingTime = __coreProcessingTime,
        version = __version,
        epoch = __epoch,
        effectiveName = __effectiveName,
        writesInProgress = __writesInProgress,
        readsInProgress = __readsInProgress,
        partitionsCached = __partitionsCached,
        status = __status,
        stateReason = __stateReason,
        name = __name,
        mode = __mode,
        position = __position,
        progress = __progress,
        lastCheckpoint = __lastCheckpoint,
        eventsProcessedAfterRestart = __eventsProcessedAfterRestart,
        checkpointStatus = __checkpointStatus,
        bufferedEvents = __bufferedEvents,
        writePendingEventsBeforeCheckpoint = __writePendingEventsBeforeCheckpoint,
        writePendingEventsAfterCheckpoint = __writePendingEventsAfterCheckpoint
      )
    }
    /**
     * Each withX returns a copy with one field replaced. Size caching starts over on the copy.
     */
    def withCoreProcessingTime(__v: _root_.scala.Long): Details = copy(coreProcessingTime = __v)
    def withVersion(__v: _root_.scala.Long): Details = copy(version = __v)
    def withEpoch(__v: _root_.scala.Long): Details = copy(epoch = __v)
    def withEffectiveName(__v: _root_.scala.Predef.String): Details = copy(effectiveName = __v)
    def withWritesInProgress(__v: _root_.scala.Int): Details = copy(writesInProgress = __v)
    def withReadsInProgress(__v: _root_.scala.Int): Details = copy(readsInProgress = __v)
    def withPartitionsCached(__v: _root_.scala.Int): Details = copy(partitionsCached = __v)
    def withStatus(__v: _root_.scala.Predef.String): Details = copy(status = __v)
    def withStateReason(__v: _root_.scala.Predef.String): Details = copy(stateReason = __v)
    def withName(__v: _root_.scala.Predef.String): Details = copy(name = __v)
    def withMode(__v: _root_.scala.Predef.String): Details = copy(mode = __v)
    def withPosition(__v: _root_.scala.Predef.String): Details = copy(position = __v)
    def withProgress(__v: _root_.scala.Float): Details = copy(progress = __v)
    def withLastCheckpoint(__v: _root_.scala.Predef.String): Details = copy(lastCheckpoint = __v)
    def withEventsProcessedAfterRestart(__v: _root_.scala.Long): Details = copy(eventsProcessedAfterRestart = __v)
    def withCheckpointStatus(__v: _root_.scala.Predef.String): Details = copy(checkpointStatus = __v)
    def withBufferedEvents(__v: _root_.scala.Long): Details = copy(bufferedEvents = __v)
    def withWritePendingEventsBeforeCheckpoint(__v: _root_.scala.Int): Details =
      copy(writePendingEventsBeforeCheckpoint = __v)
    def withWritePendingEventsAfterCheckpoint(__v: _root_.scala.Int): Details =
      copy(writePendingEventsAfterCheckpoint = __v)
    /**
     * Returns null for a field holding its default, and the boxed value otherwise. This mirrors
     * the rule that defaults are not written. A number outside 1..19 throws MatchError.
     */
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => {
          val __t = coreProcessingTime
          if (__t != 0L) __t else null
        }
        case 2 => {
          val __t = version
          if (__t != 0L) __t else null
        }
        case 3 => {
          val __t = epoch
          if (__t != 0L) __t else null
        }
        case 4 => {
          val __t = effectiveName
          if (__t != "") __t else null
        }
        case 5 => {
          val __t = writesInProgress
          if (__t != 0) __t else null
        }
        case 6 => {
          val __t = readsInProgress
          if (__t != 0) __t else null
        }
        case 7 => {
          val __t = partitionsCached
          if (__t != 0) __t else null
        }
        case 8 => {
          val __t = status
          if (__t != "") __t else null
        }
        case 9 => {
          val __t = stateReason
          if (__t != "") __t else null
        }
        case 10 => {
          val __t = name
          if (__t != "") __t else null
        }
        case 11 => {
          val __t = mode
          if (__t != "") __t else null
        }
        case 12 => {
          val __t = position
          if (__t != "") __t else null
        }
        case 13 => {
          val __t = progress
          if (__t != 0.0f) __t else null
        }
        case 14 => {
          val __t = lastCheckpoint
          if (__t != "") __t else null
        }
        case 15 => {
          val __t = eventsProcessedAfterRestart
          if (__t != 0L) __t else null
        }
        case 16 => {
          val __t = checkpointStatus
          if (__t != "") __t else null
        }
        case 17 => {
          val __t = bufferedEvents
          if (__t != 0L) __t else null
        }
        case 18 => {
          val __t = writePendingEventsBeforeCheckpoint
          if (__t != 0) __t else null
        }
        case 19 => {
          val __t = writePendingEventsAfterCheckpoint
          if (__t != 0) __t else null
        }
      }
    }
    /**
     * Unlike getFieldByNumber, this always returns the value, defaults included. For example,
     * version = 0 gives PLong(0) rather than an empty value. The descriptor must be this message's
     * own object, checked by reference.
     */
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      _root_.scala.Predef.require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => _root_.scalapb.descriptors.PLong(coreProcessingTime)
        case 2 => _root_.scalapb.descriptors.PLong(version)
        case 3 => _root_.scalapb.descriptors.PLong(epoch)
        case 4 => _root_.scalapb.descriptors.PString(effectiveName)
        case 5 => _root_.scalapb.descriptors.PInt(writesInProgress)
        case 6 => _root_.scalapb.descriptors.PInt(readsInProgress)
        case 7 => _root_.scalapb.descriptors.PInt(partitionsCached)
        case 8 => _root_.scalapb.descriptors.PString(status)
        case 9 => _root_.scalapb.descriptors.PString(stateReason)
        case 10 => _root_.scalapb.descriptors.PString(name)
        case 11 => _root_.scalapb.descriptors.PString(mode)
        case 12 => _root_.scalapb.descriptors.PString(position)
        case 13 => _root_.scalapb.descriptors.PFloat(progress)
        case 14 => _root_.scalapb.descriptors.PString(lastCheckpoint)
        case 15 => _root_.scalapb.descriptors.PLong(eventsProcessedAfterRestart)
        case 16 => _root_.scalapb.descriptors.PString(checkpointStatus)
        case 17 => _root_.scalapb.descriptors.PLong(bufferedEvents)
        case 18 => _root_.scalapb.descriptors.PInt(writePendingEventsBeforeCheckpoint)
        case 19 => _root_.scalapb.descriptors.PInt(writePendingEventsAfterCheckpoint)
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    def companion: com.quavalix.client.projections.StatisticsResp.Details.type =
      com.quavalix.client.projections.StatisticsResp.Details
  }
  
  /**
   * Companion for Details. It supplies descriptor lookups, the default instance, lenses,
   * field-number constants and a positional constructor.
   */
  object Details extends scalapb.GeneratedMessageCompanion[com.quavalix.client.projections.StatisticsResp.Details] {
    implicit def messageCompanion
        : scalapb.GeneratedMessageCompanion[com.quavalix.client.projections.StatisticsResp.Details] = this
    /**
     * Reads positions 0 to 18 of the descriptor's field list as field numbers 1 to 19, so it
     * relies on the descriptor listing fields in that order. A missing key takes the field's
     * default. A value of the wrong boxed type fails the asInstanceOf cast with
     * ClassCastException.
     */
    def fromFieldsMap(
        __fieldsMap: scala.collection.immutable.Map[_root_.com.google.protobuf.Descriptors.FieldDescriptor, _root_.scala.Any]
    ): com.quavalix.client.projections.StatisticsResp.Details = {
      _root_.scala.Predef.require(
        __fieldsMap.keys.forall(_.getContainingType() == javaDescriptor),
        "FieldDescriptor does not match message type."
      )
      val __fields = javaDescriptor.getFields
      com.quavalix.client.projections.StatisticsResp.Details(
        __fieldsMap.getOrElse(__fields.get(0), 0L).asInstanceOf[_root_.scala.Long],
        __fieldsMap.getOrElse(__fields.get(1), 0L).asInstanceOf[_root_.scala.Long],
        __fieldsMap.getOrElse(__fields.get(2), 0L).asInstanceOf[_root_.scala.Long],
        __fieldsMap.getOrElse(__fields.get(3), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(4), 0).asInstanceOf[_root_.scala.Int],
        __fieldsMap.getOrElse(__fields.get(5), 0).asInstanceOf[_root_.scala.Int],
        __fieldsMap.getOrElse(__fields.get(6), 0).asInstanceOf[_root_.scala.Int],
        __fieldsMap.getOrElse(__fields.get(7), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(8), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(9), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(10), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(11), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(12), 0.0f).asInstanceOf[_root_.scala.Float],
        __fieldsMap.getOrElse(__fields.get(13), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(14), 0L).asInstanceOf[_root_.scala.Long],
        __fieldsMap.getOrElse(__fields.get(15), "").asInstanceOf[_root_.scala.Predef.String],
        __fieldsMap.getOrElse(__fields.get(16), 0L).asInstanceOf[_root_.scala.Long],
        __fieldsMap.getOrElse(__fields.get(17), 0).asInstanceOf[_root_.scala.Int],
        __fieldsMap.getOrElse(__fields.get(18), 0).asInstanceOf[_root_.scala.Int]
      )
    }
    /**
     * Converts a PMessage into Details by looking up each field by number. A missing entry takes
     * the default. findFieldByNumber(n).get throws NoSuchElementException if the descriptor lacks
     * that number.
     */
    implicit def messageReads
        : _root_.scalapb.descriptors.Reads[com.quavalix.client.projections.StatisticsResp.Details] =
      _root_.scalapb.descriptors.Reads {
        case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
          _root_.scala.Predef.require(
            __fieldsMap.keys.forall(_.containingMessage == scalaDescriptor),
            "FieldDescriptor does not match message type."
          )
          com.quavalix.client.projections.StatisticsResp.Details(
            __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).map(_.as[_root_.scala.Long]).getOrElse(0L),
            __fieldsMap.get(scalaDescriptor.findFieldByNumber(2).get).map(_.as[_root_.scala.Long]).getOrElse(0L),
            __fieldsMap.get(scalaDescriptor.findFieldByNumber(3).get).map(_.as[_root_.scala.Long]).getOrElse(0L),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(4).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(5).get)
              .map(_.as[_root_.scala.Int])
              .getOrElse(0),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(6).get)
              .map(_.as[_root_.scala.Int])
              .getOrElse(0),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(7).get)
              .map(_.as[_root_.scala.Int])
              .getOrElse(0),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(8).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(9).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(10).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(11).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(12).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(13).get)
              .map(_.as[_root_.scala.Float])
              .getOrElse(0.0f),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(14).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(15).get)
              .map(_.as[_root_.scala.Long])
              .getOrElse(0L),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(16).get)
              .map(_.as[_root_.scala.Predef.String])
              .getOrElse(""),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(17).get)
              .map(_.as[_root_.scala.Long])
              .getOrElse(0L),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(18).get)
              .map(_.as[_root_.scala.Int])
              .getOrElse(0),
            __fieldsMap
              .get(scalaDescriptor.findFieldByNumber(19).get)
              .map(_.as[_root_.scala.Int])
              .getOrElse(0)
          )
        // Any PValue other than PMessage is rejected with a RuntimeException.
        case _ =>
          throw new RuntimeException(
            "Expected PMessage"
          )
      }
    /**
     * Details is nested type 0 of StatisticsResp. The Java and Scala descriptors are found through
     * the parent's descriptors at the same index.
     */
    def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor =
      StatisticsResp.javaDescriptor.getNestedTypes().get(0)
    def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = StatisticsResp.scalaDescriptor.nestedMessages(0)
    /**
     * Details has no message-typed fields, so every field number throws MatchError.
     */
    def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] =
      throw new MatchError(__number)
    lazy val nestedMessagesCompanions
        : Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] =
      Seq.empty
    /**
     * There are no enum fields either, so this always throws.
     */
    def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] =
      throw new MatchError(__fieldNumber)
    /**
     * All nineteen fields at their defaults. StatisticsResp.getDetails and the outer mergeFrom
     * both start from this instance, and it encodes to zero bytes.
     */
    lazy val defaultInstance = com.quavalix.client.projections.StatisticsResp.Details(
      coreProcessingTime = 0L,
      version = 0L,
      epoch = 0L,
      effectiveName = "",
      writesInProgress = 0,
      readsInProgress = 0,
      partitionsCached = 0,
      status = "",
      stateReason = "",
      name = "",
      mode = "",
      position = "",
      progress = 0.0f,
      lastCheckpoint = "",
      eventsProcessedAfterRestart = 0L,
      checkpointStatus = "",
      bufferedEvents = 0L,
      writePendingEventsBeforeCheckpoint = 0,
      writePendingEventsAfterCheckpoint = 0
    )
    /**
     * Extends a lens that reaches a Details inside some outer type UpperPB. Each member reads one
     * field and writes it back by copy. For example, a lens on StatisticsResp can chain
     * .details.status to replace the status string inside a response without rebuilding it by
     * hand.
     */
    implicit class DetailsLens[UpperPB](
        _l: _root_.scalapb.lenses.Lens[UpperPB, com.quavalix.client.projections.StatisticsResp.Details]
    ) extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.quavalix.client.projections.StatisticsResp.Details](_l) {
      def coreProcessingTime: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] =
        field(_.coreProcessingTime)((c_, f_) => c_.copy(coreProcessingTime = f_))
      def version: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] =
        field(_.version)((c_, f_) => c_.copy(version = f_))
      def epoch: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] = field(_.epoch)((c_, f_) => c_.copy(epoch = f_))
      def effectiveName: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.effectiveName)((c_, f_) => c_.copy(effectiveName = f_))
      def writesInProgress: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Int] =
        field(_.writesInProgress)((c_, f_) => c_.copy(writesInProgress = f_))
      def readsInProgress: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Int] =
        field(_.readsInProgress)((c_, f_) => c_.copy(readsInProgress = f_))
      def partitionsCached: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Int] =
        field(_.partitionsCached)((c_, f_) => c_.copy(partitionsCached = f_))
      def status: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.status)((c_, f_) => c_.copy(status = f_))
      def stateReason: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.stateReason)((c_, f_) => c_.copy(stateReason = f_))
      def name: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] = field(_.name)((c_, f_) => c_.copy(name = f_))
      def mode: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] = field(_.mode)((c_, f_) => c_.copy(mode = f_))
      def position: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.position)((c_, f_) => c_.copy(position = f_))
      def progress: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Float] =
        field(_.progress)((c_, f_) => c_.copy(progress = f_))
      def lastCheckpoint: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.lastCheckpoint)((c_, f_) => c_.copy(lastCheckpoint = f_))
      def eventsProcessedAfterRestart: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] =
        field(_.eventsProcessedAfterRestart)((c_, f_) => c_.copy(eventsProcessedAfterRestart = f_))
      def checkpointStatus: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Predef.String] =
        field(_.checkpointStatus)((c_, f_) => c_.copy(checkpointStatus = f_))
      def bufferedEvents: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Long] =
        field(_.bufferedEvents)((c_, f_) => c_.copy(bufferedEvents = f_))
      def writePendingEventsBeforeCheckpoint: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Int] =
        field(_.writePendingEventsBeforeCheckpoint)((c_, f_) => c_.copy(writePendingEventsBeforeCheckpoint = f_))
      def writePendingEventsAfterCheckpoint: _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Int] =
        field(_.writePendingEventsAfterCheckpoint)((c_, f_) => c_.copy(writePendingEventsAfterCheckpoint = f_))
    }
    /**
     * Field numbers match those used in writeTo, the tag cases of mergeFrom and the getField
     * cases. Each tag there equals the number shifted left by three, OR the wire type.
     */
    final val COREPROCESSINGTIME_FIELD_NUMBER = 1
    final val VERSION_FIELD_NUMBER = 2
    final val EPOCH_FIELD_NUMBER = 3
    final val EFFECTIVENAME_FIELD_NUMBER = 4
    final val WRITESINPROGRESS_FIELD_NUMBER = 5
    final val READSINPROGRESS_FIELD_NUMBER = 6
    final val PARTITIONSCACHED_FIELD_NUMBER = 7
    final val STATUS_FIELD_NUMBER = 8
    final val STATEREASON_FIELD_NUMBER = 9
    final val NAME_FIELD_NUMBER = 10
    final val MODE_FIELD_NUMBER = 11
    final val POSITION_FIELD_NUMBER = 12
    final val PROGRESS_FIELD_NUMBER = 13
    final val LASTCHECKPOINT_FIELD_NUMBER = 14
    final val EVENTSPROCESSEDAFTERRESTART_FIELD_NUMBER = 15
    final val CHECKPOINTSTATUS_FIELD_NUMBER = 16
    final val BUFFEREDEVENTS_FIELD_NUMBER = 17
    final val WRITEPENDINGEVENTSBEFORECHECKPOINT_FIELD_NUMBER = 18
    final val WRITEPENDINGEVENTSAFTERCHECKPOINT_FIELD_NUMBER = 19
    /**
     * Positional constructor that takes all nineteen fields with no defaults, in field-number
     * order. Swapping two arguments of the same type, such as two Strings, compiles without error.
     */
    def of(
        coreProcessingTime: _root_.scala.Long,
        version: _root_.scala.Long,
        epoch: _root_.scala.Long,
        effectiveName: _root_.scala.Predef.String,
        writesInProgress: _root_.scala.Int,
        readsInProgress: _root_.scala.Int,
        partitionsCached: _root_.scala.Int,
        status: _root_.scala.Predef.String,
        stateReason: _root_.scala.Predef.String,
        name: _root_.scala.Predef.String,
        mode: _root_.scala.Predef.String,
        position: _root_.scala.Predef.String,
        progress: _root_.scala.Float,
        lastCheckpoint: _root_.scala.Predef.String,
        eventsProcessedAfterRestart: _root_.scala.Long,
        checkpointStatus: _root_.scala.Predef.String,
        bufferedEvents: _root_.scala.Long,
        writePendingEventsBeforeCheckpoint: _root_.scala.Int,
        writePendingEventsAfterCheckpoint: _root_.scala.Int
    ): _root_.com.quavalix.client.projections.StatisticsResp.Details =
      _root_.com.quavalix.client.projections.StatisticsResp.Details(
        coreProcessingTime,
        version,
        epoch,
        effectiveName,
        writesInProgress,
        readsInProgress,
        partitionsCached,
        status,
        stateReason,
        name,
        mode,
        position,
        progress,
        lastCheckpoint,
        eventsProcessedAfterRestart,
        checkpointStatus,
        bufferedEvents,
        writePendingEventsBeforeCheckpoint,
        writePendingEventsAfterCheckpoint
      )
  }
  
  /**
   * Lens extension for StatisticsResp. The details lens reads through getDetails, so an absent
   * field reads as the default. Writing through it always stores Some. Setting a nested field this
   * way on an empty response therefore makes the field present.
   */
  implicit class StatisticsRespLens[UpperPB](_l: _root_.scalapb.lenses.Lens[UpperPB, com.quavalix.client.projections.StatisticsResp])
      extends _root_.scalapb.lenses.ObjectLens[UpperPB, com.quavalix.client.projections.StatisticsResp](_l) {
    def details: _root_.scalapb.lenses.Lens[UpperPB, com.quavalix.client.projections.StatisticsResp.Details] =
      field(_.getDetails)((c_, f_) => c_.copy(details = Option(f_)))
    /**
     * Works on the Option directly, so a caller can see None or set the field back to absent,
     * which the details lens cannot do.
     */
    def optionalDetails
        : _root_.scalapb.lenses.Lens[UpperPB, _root_.scala.Option[com.quavalix.client.projections.StatisticsResp.Details]] =
      field(_.details)((c_, f_) => c_.copy(details = f_))
  }
  /**
   * Matches the tag 10 handled in mergeFrom: (1 << 3) | 2.
   */
  final val DETAILS_FIELD_NUMBER = 1
  /**
   * Positional constructor. Unlike withDetails, it stores whatever Option is passed, including
   * Some(null), without turning it into None.
   */
  def of(
      details: _root_.scala.Option[com.quavalix.client.projections.StatisticsResp.Details]
  ): _root_.com.quavalix.client.projections.StatisticsResp = _root_.com.quavalix.client.projections.StatisticsResp(
    details
  )
}
