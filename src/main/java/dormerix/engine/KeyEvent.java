/*
 * Carries one game action, one of the constants below, to a screen.
 */
package dormerix.engine;

public final class KeyEvent
{
  public static final int FIRE = 1, UP = 2, DOWN = 3, LEFT = 4, RIGHT = 5, OK = 6, BACK = 7;

  public final int action;

  public KeyEvent(int action)
  {
    this.action = action;
  }
}
