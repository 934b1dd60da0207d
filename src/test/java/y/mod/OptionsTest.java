/*
 * Tests the option classes and their handler. It covers parsing a text description into titled
 * groups, the modal dialog's OK, Cancel and Reset, and each option type's component, enabled look,
 * update and reset.
 */
package y.mod;

import static org.junit.Assert.*;

import java.awt.*;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;
import javax.swing.*;
import org.junit.Test;

public class OptionsTest
{
	/**
	 * Rethrows the cause of a failure on the event thread, so assertion errors show as themselves.
	 */
	static void edt(Runnable r) throws Throwable
	{
		try
		{
			SwingUtilities.invokeAndWait(r);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	/**
	 * Searches the component tree depth first for the first match of the class. The text is
	 * compared only when given, and the cast to a button happens only in that case.
	 */
	static <T> T find(Container c, Class<T> k, String text)
	{
		for (Component x : c.getComponents())
		{
			if (k.isInstance(x) && (text == null || text.equals(((AbstractButton)x).getText())))
				return k.cast(x);
			T r = x instanceof Container ? find((Container)x, k, text) : null;
			if (r != null)
				return r;
		}
		return null;
	}

	/**
	 * build blocks until the modal dialog closes, so it runs on its own thread. The helper polls
	 * up to 100 times 50 ms for a showing dialog with the handler's title, then acts on the event
	 * thread. The build thread must end within 5 seconds, which shows the pressed button closed
	 * the dialog, and finally disposes it even on failure.
	 */
	static void dialog(OptionHandler h, Consumer<Container> act) throws Throwable
	{
		Thread t = new Thread(h::build);
		t.start();
		JDialog d = null;
		for (int i = 0; i < 100 && d == null; i++)
		{
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && h.getTitle().equals(((JDialog)w).getTitle()))
					d = (JDialog)w;
		}
		assertNotNull(d);
		JDialog f = d;
		try
		{
			edt(() -> act.accept(f.getContentPane()));
			t.join(5000);
			assertFalse(t.isAlive());
		}
		finally
		{
			f.dispose();
		}
	}

	static void press(Container c, String text)
	{
		find(c, JButton.class, text).doClick();
	}

	@Test
	public void parsesDescription()
	{
		// The title is the trimmed line after the header. The int before the first card goes into
		// an untitled group, and each card starts a new group. A choice default not among its
		// names yields the first name, and an untyped line becomes a comment with \n turned into a
		// newline.
		OptionHandler h = new ResFileOptionHandler("x[PANEL INFO]\n T \n#n:int:12\n#c:card\n#r:real:1.5\n"
			+ "#b:bool:True\n#s:string:v\n#k:[p,q,r]:q\n#d:card\n#e:bool:true\n#f:[p,q]:z\n#no: a\\nb\n");
		StringBuilder b = new StringBuilder(h.getTitle());
		for (Object g : h)
		{
			b.append('|').append(((OptionGroup)g).getTitle());
			for (Object o : (OptionGroup)g)
				b.append(',').append(((Option)o).getTypeName()).append('=').append(((Option)o).getValue());
		}
		assertEquals("T|,Int=12|c,Real=1.5,Bool=false,String=v,Choice=q"
			+ "|d,Bool=true,Choice=p,Comment=no: a\nb", b.toString());
		// A description without the header must throw.
		assertThrows(RuntimeException.class, () -> new ResFileOptionHandler("#a:int:1"));
	}

	@Test
	public void dialogButtons() throws Throwable
	{
		OptionHandler h = new OptionHandler("Dlg");
		h.addString("s", "x");
		h.beginCard("c2");
		h.addBool("b", false);
		// The string sits in the untitled first group, and the bool in group "c2", which becomes
		// the second tab.
		StringOption s = (StringOption)((OptionGroup)h.get(0)).getOption(0);
		BoolOption b = (BoolOption)((OptionGroup)h.get(1)).getOption(0);
		dialog(h, d -> {
			assertEquals("c2", find(d, JTabbedPane.class, null).getTitleAt(1));
			s.field.setText("new");
			b.checkBox.setSelected(true);
			press(d, "OK");
		});
		assertEquals("new", s.getValue());
		assertEquals(true, b.getValue());
		dialog(h, d -> {
			// Cancel closes the dialog without storing the typed text.
			s.field.setText("zzz");
			press(d, "Cancel");
		});
		assertEquals("new", s.getValue());
		dialog(h, d -> {
			// Reset puts the defaults into the fields and the values at once, so the Cancel
			// pressed after it does not undo them.
			press(d, "Reset");
			assertEquals("x", s.field.getText());
			press(d, "Cancel");
		});
		assertEquals("x", s.getValue());
		assertEquals(false, b.getValue());
	}

	@Test
	public void optionTypesThroughPanel() throws Throwable
	{
		BoolOption b = new BoolOption("b", true);
		ColorOption c = new ColorOption("c", Color.red);
		FileOption f = new FileOption("f", "a.txt");
		IntOption i = new IntOption("i", 3);
		RealOption r = new RealOption("r", 1.5);
		ChoiceOption k = new ChoiceOption("k", new String[] {"p", "q"}, 0);
		OptionGroup g = new OptionGroup("g");
		for (Option o : new Option[] {b, c, f, i, r, k, new CommentOption("m", 12)})
		{
			o.setEnabled(o != i);
			g.add(o);
		}
		Color gray = Option.DISABLED_BACKGROUND;
		edt(() -> {
			JComponent p = g.buildPanel(0);
			// The comment option's text area is placed directly in the panel.
			assertSame(p, find(p, JTextArea.class, null).getParent());
			assertFalse(i.field instanceof JPasswordField);
			assertFalse(b.checkBox.isSelected());
			assertEquals(gray, b.checkBox.getBackground());
			assertEquals(gray, c.button.getBackground());
			assertEquals(gray, f.button.getBackground());
			assertEquals("", f.button.getText());
			b.checkBox.doClick();
			b.checkBox.doClick();
			assertFalse(b.isEnabled() || gray.equals(b.checkBox.getBackground()));
			c.button.setBackground(Color.blue);
			f.button.setText("z");
			i.field.setText("x");
			r.field.setText("2.5");
			k.comboBox.setSelectedItem("q");
			// "x" is no integer, so the update fails and the value stays 3. Every other option
			// accepts its edited component.
			assertFalse(i.updateValue());
			for (Option o : new Option[] {b, c, f, r, k})
				assertTrue(o.updateValue());
			assertEquals("false,java.awt.Color[r=0,g=0,b=255],z,3,2.5,q", b.getValue() + "," + c.getValue()
				+ "," + f.getValue() + "," + i.getValue() + "," + r.getValue() + "," + k.getValue());
			// Once the text is an integer, the update succeeds and the value reads as 7.
			i.field.setText("7");
			assertTrue(i.updateValue());
			assertEquals(7, i.getValue());
			// Resetting restores every default value and writes it back into each component.
			for (Object o : g)
				((Option)o).resetToDefault();
			assertEquals("true,java.awt.Color[r=255,g=0,b=0],a.txt,3,1.5,p", b.getValue() + "," + c.getValue()
				+ "," + f.getValue() + "," + i.getValue() + "," + r.getValue() + "," + k.getValue());
			assertTrue(b.checkBox.isSelected() && "3".equals(i.field.getText()) && "a.txt".equals(f.button.getText()));
			assertEquals(Color.red, c.button.getBackground());
			assertEquals("p", k.comboBox.getSelectedItem());
		});
	}
}
