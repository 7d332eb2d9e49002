package util.bitmatrix;

import java.lang.reflect.Array;

/**
 * <p>Represents a 2D matrix of byte values. In function arguments below, x is the column
 * position, and y is the row position. The ordering is always x, y.</p>
 *
 * <p>Also used to describe a byte array, with the offset in {@code width} and the limit in
 * {@code height}.</p>
 */
public final class BitMatrix {

  /**
   * byte[][] indexed [row][column] for kind 0; for kind 1, the flat byte[] passed in.
   */
  public final Object bits;
  public final int width;
  public final int height;
  public final int kind;

  /**
   * Kind 1: width holds the offset and height the limit; get, set and toString's grid form do not
   * apply.
   */
  public BitMatrix(byte[] bits, int width, int height) {
    kind = 1;
    this.bits= bits;
    this.width = width;
    this.height = height;
  }

  public BitMatrix(int width, int height) {
    kind = 0;
    // Allocates height rows of width bytes each, all zero.
    bits = Array.newInstance(byte.class, height, width);
    this.width = width;
    this.height = height;
  }


  /**
   * <p>Gets the value at the given position.</p>
   *
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   * @return value at the given position in the matrix
   */
   public byte get(int x, int y) {
      // Indexes row first, so x must be below width and y below height or an index exception is
      // thrown.
      return ((byte[][])this.bits)[y][x];
   }

  /** <p>Sets the value at the given position.</p>
  *
  * @param x The horizontal component (i.e. which column)
  * @param y The vertical component (i.e. which row)
  */
    public void set(int x, int y, int value) {
        ((byte[][])this.bits)[y][x] = (byte)value;
    }

  /** <p>Sets the given position to 1 for true and 0 for false.</p>
  *
  * @param x The horizontal component (i.e. which column)
  * @param y The vertical component (i.e. which row)
  */
    public void setFlag(int x, int y, boolean value) {
        ((byte[][])this.bits)[y][x] = (byte)(value ? 1 : 0);
    }

   @Override
   public String toString() {
      // Only grid matrices print as rows; kind 1 falls back to Object.toString.
      switch(kind) { 
      case 0:
         return this.toString(" 1", " 0");
      default:
         return super.toString();
      }
   }

   private String toString(String set, String unset) {
      int height = this.height;
      int width = this.width;
      // Each cell takes two characters; e.g. 3x2 gives capacity 14.
      StringBuilder result = new StringBuilder(height * (width * 2) + 2);

      for(int y = 0; y < height; ++y) {
         byte[] bitsOfRow = ((byte[][])this.bits)[y];

         for(int x = 0; x < width; ++x) {
            byte bit = bitsOfRow[x];
            switch(bit) { 
            case 0:
               result.append(unset);
               break;
            case 1:
               result.append(set);
               break;
            // Values other than 0 and 1 print as two spaces, keeping columns aligned.
            default:
               result.append("  ");
            }
         }

         result.append('\n');
      }

      return result.toString();
   }

}
