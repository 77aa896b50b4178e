package dormerix.menu;

import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.engine.KeyEvent;
import dormerix.system.Layout;
import dormerix.ui.Dialog;
import dormerix.ui.Widget;

/** A grid of widgets: the arrows move over it, fire selects, a tap presses the widget's key. */
public class CustomScreen extends Dialog
{
  public CustomScreen()
  {
    // The dialog keeps dialogX on both sides: 240 - 24 = 216 wide.
    super(Layout.dialogX, Layout.dialogY, Game.width - Layout.dialogX * 2, Layout.dialogHeight);
  }

  public boolean onKeyEvent(KeyEvent ev)
  {
    // Arrows and fire go to the hooks only. Their false is returned and never reaches Dialog.
    switch (ev.action)
    {
      case KeyEvent.LEFT: return moveLeft();
      case KeyEvent.RIGHT: return moveRight();
      case KeyEvent.UP: return moveUp();
      case KeyEvent.DOWN: return moveDown();
      case KeyEvent.FIRE: return selectCurrent();
    }
    return super.onKeyEvent(ev);
  }

  public boolean onPointerEvent(PointerEvent ev)
  {
    return handlePointer(ev);
  }

  public boolean handlePointer(PointerEvent ev)
  {
    // Dialog sees the pointer first; a widget is looked up only when it declines.
    if (super.onPointerEvent(ev))
      return true;
    // Only a press finds a widget; releases and drags are declined here.
    Widget widget = ev.type == 1 ? widgetAt(ev.x, ev.y) : null;
    return widget != null && handleKey(widget.id, true);
  }

  /** True when the key is pressed and a widget has its id. */
  public boolean handleKey(int id, boolean pressed)
  {
    // Takes the key only; subclasses give it an effect.
    return pressed && findWidget(id) != null;
  }

  public boolean moveLeft() { return false; }
  public boolean moveRight() { return false; }
  public boolean moveUp() { return false; }
  public boolean moveDown() { return false; }

  public boolean selectCurrent()
  {
    return false;
  }

  /** Selects the widget with that id alone. */
  public void setIndex(int idx)
  {
    // idx is matched as a widget id, not a position. An unknown id leaves nothing selected.
    clearSelection();
    Widget widget = findWidget(idx);
    if (widget != null)
      widget.setSelected(true);
  }
}
