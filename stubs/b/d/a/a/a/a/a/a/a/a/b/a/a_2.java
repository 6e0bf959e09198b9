// Stand-in for an unknown library's type: only the empty interface that ImageActivityCallback
// implements.
package b.d.a.a.a.a.a.a.a.a.b.a;

public class a_2 {
	public interface a_3 {
	}
}
