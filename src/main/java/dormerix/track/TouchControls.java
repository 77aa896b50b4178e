/*
 * Three static flags shared by the gas, left and right touch controls.
 */
package dormerix.track;

public final class TouchControls
{
  public static boolean gasPressed, leftPressed, rightPressed;
}
