/*
 * Fills the scenery by cycling seven object types along the track.
 */
package dormerix.track;

public final class StageThreeScenery extends SceneryLoader
{
  public void load()
  {
    place(new int[]{31,17,32,33,18,34,35});
  }
}
