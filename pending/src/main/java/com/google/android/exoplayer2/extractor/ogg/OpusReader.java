package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/**
 * Parses Ogg Opus data.
 */
/* package */ @Deprecated
final class OpusReader extends StreamReader {

  /**
   * Signature that starts an identification header packet. Matching is byte for byte against the
   * packet start.
   */
  public static final byte[] o = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  /**
   * Signature that starts a comment header packet. It is checked only after the identification
   * signature fails to match.
   */
  public static final byte[] p = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  // Whether an OpusTags header has been read since the last reset.
  public boolean n;

  public OpusReader() {}

  /**
   * Returns whether the unread data of the buffer starts with the given prefix. The read position
   * of the buffer is left unchanged.
   *
   * @param buffer The data to check.
   * @param prefix The expected prefix.
   * @return {@code true} if the buffer starts with the prefix, {@code false} otherwise.
   */
  public static boolean n(ParsableByteArray buffer, byte[] prefix) {
    // A buffer shorter than the prefix cannot match, so the comparison is skipped rather than
    // reading past the data.
    if (buffer.a() < prefix.length) {
      return false;
    }
    // The check must leave the packet unread, because i() tests the same packet against p right
    // after o fails.
    int originalPosition = buffer.f();
    byte[] actualHeaderPrefix = new byte[prefix.length];
    buffer.l(actualHeaderPrefix, 0, prefix.length);
    buffer.U(originalPosition);
    return Arrays.equals(actualHeaderPrefix, prefix);
  }

  public static boolean o(ParsableByteArray buffer) {
    return n(buffer, o);
  }

  @Override
  public long f(ParsableByteArray packet) {
    return c(OpusUtil.e(packet.e()));
  }

  /**
   * Returns true for each header packet (OpusHead or OpusTags) handled here, and false at the
   * first packet that is neither.
   */
  @Override
  public boolean i(ParsableByteArray packet, long position, SetupData setupData)
      throws ParserException {
    if (n(packet, o)) {
      byte[] headerBytes = Arrays.copyOf(packet.e(), packet.g());
      int channelCount = OpusUtil.c(headerBytes);
      List<byte[]> initializationData = OpusUtil.a(headerBytes);
      // Once a format is set, a later OpusHead is ignored so that it cannot replace a format that
      // may already carry tag metadata.
      if (setupData.a != null) {
        return true;
      }
      Format format = new Format.Builder()
          .g0("audio/opus")
          .J(channelCount)
          .h0(48000)
          .V(initializationData)
          .G();
      setupData.a = format;
      return true;
    }
    if (n(packet, p)) {
      Assertions.i(setupData.a);
      // Only the first OpusTags since the last header reset is applied. Later ones are still
      // consumed as headers but leave the format unchanged.
      if (n) {
        return true;
      }
      // The flag is set before parsing, so if parsing throws, later OpusTags packets are skipped
      // too.
      n = true;
      packet.V(p.length);
      Metadata metadata = VorbisUtil.c(ImmutableList.H(VorbisUtil.i(packet, false, false).b));
      // Tags without usable metadata leave the format as built from OpusHead, and the packet still
      // counts as a header.
      if (metadata == null) {
        return true;
      }
      setupData.a = setupData.a.b().Z(metadata.b(setupData.a.N)).G();
      return true;
    }
    // Any other packet ends header handling, and by then a format must exist.
    Assertions.i(setupData.a);
    return false;
  }

  @Override
  public void l(final boolean headerData) {
    super.l(headerData);
    if (headerData) {
      n = false;
    }
  }
}
