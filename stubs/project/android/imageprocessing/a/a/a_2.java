// Stand-in for the GL image-processing library's renderer (not rebuilt): a blend of
// several inputs.
package project.android.imageprocessing.a.a;

public class a_2 extends project.android.imageprocessing.a.f {
}
