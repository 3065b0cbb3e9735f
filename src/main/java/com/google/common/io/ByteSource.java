/*
 * Abstract byte source whose nested subclasses define toString and, for the array-backed ones,
 * their construction. EmptyByteSource reuses ByteArrayByteSource over a new zero-length array and
 * replaces its description with a fixed one.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Ascii;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
@J2ktIncompatible
public abstract class ByteSource {

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override public final String toString() {
      return "ByteSource.concat(null)";
    }
  }

  public static final class EmptyByteSource extends ByteArrayByteSource {

    @Override public final String toString() {
      return "ByteSource.empty()";
    }

    /**
     * Protected, so it is created only from subclasses or code in this package.
     */
    protected EmptyByteSource() {
      super(new byte[0]);
    }
  }

  public static class ByteArrayByteSource extends ByteSource {
    public final byte[] a;
    public final int b;
    public final int c;

    /**
     * b is set to 0 and c to the array's length; a null array throws NullPointerException when its
     * length is read.
     */
    public ByteArrayByteSource(byte[] bytes) {
      a = bytes;
      b = 0;
      c = bytes.length;
    }

    @Override public String toString() {
      BaseEncoding encoding = BaseEncoding.b;
      int length = c;
      byte[] bytes = a;
      return "ByteSource.wrap(" + Ascii.d(encoding.c(b, length, bytes)) + ")";
    }
  }

  public final class SlicedByteSource extends ByteSource {

    @Override public final String toString() {
      throw null;
    }
  }

  public class AsCharSource extends CharSource {

    @Override public final String toString() {
      throw null;
    }
  }
}
