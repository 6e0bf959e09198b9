// Stand-in for the GL image-processing library's renderer (not rebuilt): a plain colour filter.
package project.android.imageprocessing.a.b;

public class a_2 extends project.android.imageprocessing.a.a_2 {
}
