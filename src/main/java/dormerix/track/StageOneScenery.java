/*
 * Fills the scenery by cycling seven object types along the track.
 */
package dormerix.track;

public final class StageOneScenery extends SceneryLoader
{
  public void load()
  {
    place(new int[]{4,8,10,14,5,9,11});
  }
}
