/*
 * Holds the top speed, which Car divides by 64 for its maximum.
 */
package dormerix.track;

public final class Tuning
{
  public static boolean fixedTopSpeed=false;
  private long topSpeed=245760000L;

  public void setTopSpeed(long v)
  {
    topSpeed=v;
  }

  public long getTopSpeed()
  {
    return topSpeed;
  }
}
