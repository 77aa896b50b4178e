package dormerix.results;

import dormerix.engine.TextRenderer;
import dormerix.track.RaceGame;

/** The time and the award it earns. */
public final class TimeTrialResultScreen extends RaceResultScreen
{
  private static final String[] awardKeys = { "ID_AWARD_GOLD", "ID_AWARD_SILVER", "ID_AWARD_BRONZE", "ID_AWARD_NONE" };

  public TimeTrialResultScreen()
  {
    super("GAME_TYPE_TIMEATTACK");
    int time = RaceGame.engine.getCar(0).getRaceTime();
    addItem(text("ID_TIME") + " " + TextRenderer.formatTime(time));
    // Track index is tier * 3 + variant; time attack uses variant 2, so tier 1 gives 5.
    addItem(text(awardKeys[award(time, RaceGame.tier * 3 + RaceGame.variant)]));
  }

  /** 0 gold, 1 silver, 2 bronze, 3 none: a time under an award's time earns it. */
  public static int award(int time, int track)
  {
    // Strictly under: a time equal to gold's earns silver if it is under silver's.
    if (time < RaceGame.goldTimes[track]) return 0;
    if (time < RaceGame.silverTimes[track]) return 1;
    if (time < RaceGame.bronzeTimes[track]) return 2;
    return 3;
  }
}
