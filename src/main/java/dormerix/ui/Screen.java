/*
 * Base of every screen: one static current screen, a widget list, and hooks that subclasses
 * override. paint draws the background, the frame, draw() and then each widget in list order, so
 * widgets land on top. Back calls onBack and ok calls onSelect, and taps on widgets with the ok or
 * back ids become those key events. widgetAt searches from the last widget added, so later widgets
 * win where they overlap.
 */
package dormerix.ui;

import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.engine.KeyEvent;
import dormerix.graphics.Painter;
import java.util.Vector;

public class Screen
{
  public static final int okButtonId = 10, backButtonId = 11;
  /** The screen shown; null while the race is drawn. */
  public static Screen current;

  public Screen returnScreen;
  public boolean closeRequested;
  public boolean finished;
  public int frameCount;
  protected Label title;
  protected final Vector<Widget> widgets = new Vector<>();

  public static void show(Screen screen)
  {
    current = screen;
  }

  public void add(Widget widget)
  {
    widget.setOwner(this);
    widgets.add(widget);
  }

  public Widget findWidget(int id)
  {
    for (Widget widget : widgets)
      if (widget.id == id)
        return widget;
    return null;
  }

  public Widget widgetAt(int x, int y)
  {
    for (int i = widgets.size() - 1; i >= 0; i--)
      if (widgets.get(i).contains(x, y))
        return widgets.get(i);
    return null;
  }

  public void clearSelection()
  {
    for (Widget widget : widgets)
      widget.setSelected(false);
  }

  public void setTitle(Label title)
  {
    this.title = title;
  }

  public void setReturnScreen(Screen screen)
  {
    returnScreen = screen;
  }

  /** Back calls onBack, and when that leaves it, the return screen is shown; ok calls onSelect. */
  public boolean onKeyEvent(KeyEvent ev)
  {
    if (ev.action == KeyEvent.BACK)
    {
      // onBack returning true keeps this screen, and so does canClose returning false.
      if (!onBack() && canClose())
        show(returnScreen);
      // Back is consumed whether or not the screen changes.
      return true;
    }
    if (ev.action == KeyEvent.OK)
      return onSelect();
    return false;
  }

  /** A tap on a soft key acts as ok or back. */
  public boolean onPointerEvent(PointerEvent ev)
  {
    // Only events of type 1 are hit-tested.
    Widget widget = ev.type == 1 ? widgetAt(ev.x, ev.y) : null;
    if (widget == null || (widget.id != okButtonId && widget.id != backButtonId))
      return false;
    ev.consumed = true;
    return onKeyEvent(new KeyEvent(widget.id == okButtonId ? KeyEvent.OK : KeyEvent.BACK));
  }

  public void onTick(int ms)
  { }

  public void draw()
  { }

  public void drawBackground()
  {
    Painter.setColor(0);
    Painter.fillRect(0, 0, Game.width, Game.height);
  }

  protected void drawFrame()
  { }

  public void paint()
  {
    drawBackground();
    drawFrame();
    draw();
    for (Widget widget : widgets)
      widget.draw();
  }

  public boolean onBack()
  {
    return false;
  }

  public boolean onSelect()
  {
    return false;
  }

  public boolean canClose()
  {
    return true;
  }
}
