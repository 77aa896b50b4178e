/*
 * Fills the scenery by cycling four object types along the track.
 */
package dormerix.track;

public final class StageTwoScenery extends SceneryLoader
{
  public void load()
  {
    place(new int[]{27,28,29,30});
  }
}
