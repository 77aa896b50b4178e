/*
 * A Dialog that lists MenuItems with a selected index. Up and down move the selection, wrapping
 * when cyclic and clamped otherwise; left and right call hooks that subclasses override, and ok or
 * fire reach onSelect through confirm. A tap goes first to the Screen's soft-key handling, then to
 * the tapped item according to its type. layoutItems positions the text items and sets their
 * selected flags, so it runs after every change to the list or the index.
 */
package dormerix.ui;

import dormerix.core.PointerEvent;
import dormerix.engine.Game;
import dormerix.engine.KeyEvent;
import dormerix.graphics.Image;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.Vector;

public class Menu extends Dialog
{
  protected final Vector<MenuItem> items = new Vector<>();
  public int selectedIndex;
  public boolean cyclic;

  public Menu(int x, int y, int width, int height, boolean cyclic, int l, boolean bColorSelection, Screen owner)
  {
    // The extra arguments are ignored.
    this(x, y, width, height, cyclic, owner);
  }

  public Menu(int x, int y, int width, int height, boolean cyclic)
  {
    this(x, y, width, height, cyclic, null);
  }

  public Menu(int x, int y, int width, int height, boolean cyclic, Screen owner)
  {
    super(x, y, width, height);
    this.cyclic = cyclic;
    returnScreen = owner;
  }

  /** Adds a TextItem whose id is 1000 + its index. */
  public void addItem(String text)
  {
    // Ids count every item already added, so after two items of any kind the next text item gets
    // 1002.
    addItem(new TextItem(text, 1000 + items.size()));
  }

  public void addItem(MenuItem item)
  {
    items.add(item);
    // The item is also added to the screen's widgets, so it is drawn and hit-tested.
    add(item);
    layoutItems();
  }

  public MenuItem findItem(int id)
  {
    for (MenuItem item : items)
      if (item.id == id)
        return item;
    return null;
  }

  public void clearFocus()
  {
    for (MenuItem item : items)
      item.setFocused(false);
  }

  /** Stacks the text items in the box below the title and marks the selected one. */
  public void layoutItems()
  {
    // Starts two line heights below the box top, where Dialog also starts its text.
    int y = boxY + 2 * Game.font.getHeight();
    for (int i = 0; i < items.size(); i++)
    {
      MenuItem item = items.get(i);
      if (item instanceof TextItem)
      {
        item.setSelected(i == selectedIndex);
        item.x = boxX;
        item.y = y;
        item.w = boxW;
        // Text items are stacked with a 2-pixel gap; other items keep their own position.
        y += item.h + 2;
      }
    }
  }

  public void setKeyImages(Image ok, Image back, Image left, Image right)
  {
    setIcons(left, right, ok, back);
  }

  public boolean onKeyEvent(KeyEvent ev)
  {
    switch (ev.action)
    {
      case KeyEvent.UP: move(-1); return true;
      case KeyEvent.DOWN: move(1); return true;
      case KeyEvent.LEFT:
        // Commands 100 and 101 are sent as key commands, which handleCommand here turns down, so
        // they act only where a subclass overrides it.
        if (activatePrevButton()) handleCommand(100, false); else selectPrev();
        return true;
      case KeyEvent.RIGHT:
        if (activateNextButton()) handleCommand(101, false); else selectNext();
        return true;
      case KeyEvent.FIRE: return onFire();
      case KeyEvent.OK: return confirm();
    }
    return super.onKeyEvent(ev);
  }

  private void move(int step)
  {
    if (items.isEmpty())
      return;
    int i = selectedIndex + step;
    // With five items, moving up from 0 gives (-1+5)%5 = 4.
    if (cyclic)
      i = (i + items.size()) % items.size();
    // Clamps to the ends when not cyclic; after the cyclic wrap the index is already in range.
    selectedIndex = Math.max(0, Math.min(i, items.size() - 1));
    layoutItems();
  }

  /** A tap on an item runs its command. */
  public boolean onPointerEvent(PointerEvent ev)
  {
    if (super.onPointerEvent(ev))
      return true;
    Widget widget = ev.type == 1 ? widgetAt(ev.x, ev.y) : null;
    // A miss, or a widget that is not an item, leaves the event unhandled.
    if (!items.contains(widget))
      return false;
    ev.consumed = true;
    return handleCommand(widget.id, true);
  }

  /**
   * A tapped ImageButton steps, a ModeButton becomes the only active one, a TextItem is selected
   * and confirmed. Commands from keys are left to the screens.
   */
  public boolean handleCommand(int cmd, boolean bPointerEvent)
  {
    MenuItem item = findItem(cmd);
    if (!bPointerEvent || item == null)
      return false;
    if (item instanceof ImageButton)
      return ((ImageButton) item).step > 0 ? selectNext() : selectPrev();
    if (item instanceof ModeButton)
    {
      // Every ModeButton becomes inactive except the tapped one.
      for (MenuItem other : items)
        if (other instanceof ModeButton)
          ((ModeButton) other).setActive(other == item);
      return true;
    }
    if (item instanceof TextItem)
    {
      selectedIndex = items.indexOf(item);
      layoutItems();
      return confirm();
    }
    return false;
  }

  public boolean confirm()
  {
    return onSelect();
  }

  public boolean onFire()
  {
    return confirm();
  }

  public boolean selectNext()
  {
    return false;
  }

  public boolean selectPrev()
  {
    return false;
  }

  public boolean activatePrevButton()
  {
    return false;
  }

  public boolean activateNextButton()
  {
    return false;
  }

  public void onInit()
  { }

  public void playFeedback()
  {
    if (!GraphicsEnvironment.isHeadless())
      Toolkit.getDefaultToolkit().beep();
  }
}
