package dormerix.input;

/** The arrow keys held down. */
public final class KeyState
{
  /**
   * Set by Game.hold on the loop thread and read through Game.isGasPressed and its siblings.
   */
  public static boolean upPressed, downPressed, leftPressed, rightPressed;
}
