/*
 * Decodes a dot-separated consent string whose first segment is the core and whose further
 * segments become extra bit readers. Each segment is Base64-decoded into a BitReader. The core's
 * version field selects TCStringV1 for 1 or TCStringV2 for 2; any other version raises
 * UnsupportedVersionException. Options are collected into an EnumSet, and LAZY is the only one
 * tested.
 */
package com.ixdatra.iabtcf.decoder;

import android.util.Base64;

import com.ixdatra.iabtcf.exceptions.ByteParseException;
import com.ixdatra.iabtcf.exceptions.UnsupportedVersionException;
import com.ixdatra.iabtcf.utils.BitReader;
import com.ixdatra.iabtcf.utils.FieldDefs;

import java.util.EnumSet;

class TCStringDecoder {
   public TCStringDecoder() {
   }

   public static TCString decode(String tcString, DecoderOption... options) throws IllegalArgumentException, ByteParseException, UnsupportedVersionException {
      EnumSet optionSet = EnumSet.noneOf(DecoderOption.class);
      int optionCount = options.length;

      for(int index = 0; index < optionCount; ++index) {
         DecoderOption option = options[index];
         optionSet.add(option);
      }

      // Splitting "A.B.C" gives [A, B, C], so segmentReaders holds two readers, built from B and
      // C. Trailing empty segments are dropped by split.
      String[] segments = tcString.split("\\.");
      BitReader coreReader = vectorFromString(segments[0]);
      byte version = coreReader.readBits6(FieldDefs.CORE_VERSION);
      if (version != 1) {
         if (version == 2) {
            TCStringV2 result;
            if (segments.length > 1) {
               BitReader[] segmentReaders = new BitReader[segments.length - 1];

               for(int index = 1; index < segments.length; ++index) {
                  segmentReaders[index - 1] = vectorFromString(segments[index]);
               }

               result = TCStringV2.fromBitVector(coreReader, segmentReaders);
            } else {
               result = TCStringV2.fromBitVector(coreReader);
            }

            // Without LAZY, hashing forces every field to be decoded now.
            if (!optionSet.contains(DecoderOption.LAZY)) {
               result.hashCode();
            }

            return result;
         } else {
            throw new UnsupportedVersionException("Version " + version + "is unsupported yet");
         }
      } else {
         // Version 1 uses only the core reader and ignores extra segments and options.
         return TCStringV1.fromBitVector(coreReader);
      }
   }

   public static BitReader vectorFromString(String segment) {
      byte[] bytes = Base64.decode(segment, 8);
      return new BitReader(bytes);
   }
}
