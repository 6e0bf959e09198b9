/*
 * Maps the thickness keys 3 to 15, in steps of 3, to line asset file names; SketchStyleThreeTask
 * reads key 6.
 */
package app.sketch;

import java.util.HashMap;

final class ThickLineMap extends HashMap<Integer, String> {
  ThickLineMap() {
    this.put(3, "line_3.png");
    this.put(6, "line.png");
    this.put(9, "line_9.png");
    this.put(12, "line_12.png");
    this.put(15, "line_15.png");
  }
}
