/*
 * Carries one pointer action and its position; a handler may set consumed.
 */
package dormerix.core;

public final class PointerEvent
{
  /** 1 press, 0 release, 2 drag. */
  public final int type;
  public final int x, y;
  public boolean consumed;

  public PointerEvent(int type, int x, int y)
  {
    this.type = type;
    this.x = x;
    this.y = y;
  }
}
