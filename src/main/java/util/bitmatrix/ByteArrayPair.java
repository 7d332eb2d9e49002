/*
 * Holds two byte arrays by reference in public final fields, without copying them.
 */
package util.bitmatrix;

/** Holds two byte arrays. */
public final class ByteArrayPair {

  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
