/*
 * Maps the keys 1 to 5 to thin-line asset file names; style tasks One, Two and Four read key 2.
 */
package app.sketch;

import java.util.HashMap;

final class ThinLineMap extends HashMap<Integer, String> {
  ThinLineMap() {
    this.put(1, "line2_1.png");
    this.put(2, "line2.png");
    this.put(3, "line2_3.png");
    this.put(4, "line2_4.png");
    this.put(5, "line2_5.png");
  }
}
