/*
 * Robolectric tests for the sketch filter stages. A GLES20 shadow records every shader source
 * passed to glShaderSource, every uniform name looked up and every float uploaded. This lets
 * render push a 4x4 bitmap through a filter and then check the shaders and uniforms it produced.
 * The first test checks that each style's combined shader text contains the source of the stages
 * it is built from. The second sets keys on filters and reads the resulting uniform values or
 * private fields.
 */
package app.filter.sketch;

import static app.filter.sketch.FilterHolder.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowGLES20;

import project.android.imageprocessing.Pipeline;
import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.d.FileEndpoint;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SketchFiltersTest.GL.class)
public class SketchFiltersTest {

	/** Records shader sources, uniform look-ups and float uploads. */
	@Implements(GLES20.class)
	public static class GL extends ShadowGLES20 {
		/**
		 * These lists are static because the shadow's methods are static. They build up over a
		 * test until render clears them.
		 */
		static List<String> sources = new ArrayList<>(), names = new ArrayList<>();
		static Map<String, Float> values = new HashMap<>();

		@Implementation
		protected static void glShaderSource(int shader, String source) {
			sources.add(source);
		}

		@Implementation
		protected static int glGetUniformLocation(int program, String name) {
			names.add(name);
			// The returned location is the name's index in names, so glUniform1f can map it back
			// to the name. A name looked up twice gets two locations.
			return names.size() - 1;
		}

		@Implementation
		protected static void glUniform1f(int location, float value) {
			// Only the last float uploaded for each name is kept.
			values.put(names.get(location), value);
		}
	}

	Context c = RuntimeEnvironment.getApplication();
	/**
	 * The texture drawable passed to every TextureFilter and FilterGroup built below.
	 */
	int t = R.drawable.carbontexture;

	/** Renders a bitmap through f to a callback and a file; returns the shaders built. */
	String render(a_2 f) throws Exception {
		// Clearing first means the returned text and the checks below see only this render's
		// calls.
		GL.sources.clear();
		GL.names.clear();
		GL.values.clear();
		Bitmap in = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		Bitmap[] got = new Bitmap[1];
		File file = new File(c.getCacheDir(), "out.jpg");
		file.delete();
		FileEndpoint out = new FileEndpoint(file.getPath());
		Pipeline p = new Pipeline(in);
		p.a(f);
		// Attaches two targets to f: a callback that stores the bitmap it receives in got[0], and
		// the file endpoint.
		f.a(new project.android.imageprocessing.d.a_2(b -> got[0] = b));
		f.a(out);
		p.render();
		out.save();
		// assertSame expects the callback to receive the very input bitmap object.
		assertSame(in, got[0]);
		assertTrue(file.length() > 0);
		String all = String.join("", GL.sources);
		for (String n : GL.names) {
			// Every uniform looked up must be declared in the shader text as " name;" and must
			// either start with u_Texture or have had a float uploaded. For example, "u_Contrast"
			// passes only if some source contains " u_Contrast;" and glUniform1f set it.
			assertTrue(n, all.contains(" " + n + ";") && (n.startsWith("u_Texture") || GL.values.containsKey(n)));
		}
		return all;
	}

	/** A stand-in stage's value. */
	static Object field(Object o, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so the field must be declared by
		// that exact class.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void everyStyleRendersThroughItsShaders() throws Exception {
		// Each check builds a fresh stage and looks for its h() string inside the rendered shader
		// text.
		assertTrue(render(new PlainHolder(c).getFilter()).contains(new LutFilter().h()));
		String s = render(new CarbonTextureHolder(c).getFilter());
		assertTrue(s.contains(new ShadowFilter().h()) && s.contains(new TextureFilter(c, t, 3).h()));
		render(new SketchPencilFilter(c, false));
		assertTrue(render(new SketchPencilFilter(c, true)).contains(new EdgeFilter().h()));
		assertTrue(render(new SketchAdjustFilter(c)).contains(new ColorAdjustFilter().h()));
		TextureFilter[] own = {new TextureFilter(c, t, 1), new CrossHatchFilter(c, t, 1), new DefaultFilter(c, t, 1)};
		// For i = 0..5, m = i / 2 + 1 gives 1,1,2,2,3,3 and picks own[m - 1]. The mode m % 3 + 1
		// gives 2,2,3,3,1,1, and odd i passes true as the last argument. u_Mode must then equal
		// that mode.
		for (int i = 0; i < 6; i++) {
			int m = i / 2 + 1;
			assertTrue(render(new FilterGroup(c, t, m % 3 + 1, m, i % 2 == 1)).contains(own[m - 1].h()));
			assertEquals(m % 3 + 1, GL.values.get("u_Mode"), 0);
		}
	}

	@Test
	public void keysReachTheStagesTheyDrive() throws Exception {
		a_2 carbon = new CarbonTextureHolder(c).getFilter();
		// Brightness 10 on the carbon group must upload u_Brightness as 0.3.
		carbon.a(KEY_BRIGHTNESS, 10);
		render(carbon);
		assertEquals(0.3f, GL.values.get("u_Brightness"), 1e-6);

		FilterGroup group = new FilterGroup(c, t, 1, 1, false);
		group.a(KEY_SATURATION, 5);
		group.a(KEY_CONTRAST, 0);
		render(group);
		// In the group built with false, saturation 5 lands in saturationFilter's field as 0.5,
		// and contrast 0 uploads u_Contrast as 0.5. In the group built with true, saturation 5 is
		// uploaded as u_Saturation 0.5.
		assertEquals(0.5f, field(group.saturationFilter, "saturation"));
		assertEquals(0.5f, GL.values.get("u_Contrast"), 1e-6);
		FilterGroup dark = new FilterGroup(c, t, 1, 1, true);
		dark.a(KEY_SATURATION, 5);
		render(dark);
		assertEquals(0.5f, GL.values.get("u_Saturation"), 1e-6);

		// Nothing is rendered here. The private fields are read straight after the keys are set:
		// edgeFilter's size must be 7 and element 2 of levelsFilter's levels must be 0.4.
		SketchPencilFilter pencil = new SketchPencilFilter(c, true);
		pencil.a(KEY_LEVELS, 4.5f);
		pencil.a(KEY_BRIGHTNESS, 4);
		assertEquals(7f, field(pencil.edgeFilter, "size"));
		assertEquals(0.4f, ((float[]) field(pencil.levelsFilter, "levels"))[2], 0);

		SketchAdjustFilter adjust = new SketchAdjustFilter(c);
		adjust.a(KEY_CONTRAST, 5);
		adjust.a(KEY_LEVELS, 7);
		render(adjust);
		assertEquals(0.5f, GL.values.get("u_Saturation"), 1e-6);
		// In SketchAdjustFilter, contrast 5 shows up as u_Saturation 0.5, and levels 7 as a
		// threshold of 0.007.
		assertEquals(0.007f, field(adjust.thresholdFilter, "threshold"));
	}
}
