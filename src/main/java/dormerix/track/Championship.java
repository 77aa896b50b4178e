package dormerix.track;

/** The championship: nine events, three per city, and the player's progress through them. */
public final class Championship
{
  public static int carIndex;
  public static int eventIndex;
  public static boolean[] cityUnlocked = new boolean[9];
  public static String playerName = "";
  public static int points;
  private static boolean[] carUnlocked = new boolean[3];
  private static int[] bestScores = new int[9];
  private static final int[] placePoints = { 10, 8, 6, 5, 4, 3, 2, 1 };

  static
  {
    reset();
  }

  public static boolean isUnlocked(int car)
  {
    return carUnlocked[car];
  }

  /** The city of an event, numbered from 1 as its icon files are. */
  public static int cityOf(int event)
  {
    // For example, event 4 gives city 2.
    return event / 3 + 1;
  }

  public static int eventKey(int event)
  {
    return event + 1;
  }

  /** The most points one race of the current event has earned. */
  public static int bestScore()
  {
    return bestScores[eventIndex];
  }

  public static void reset()
  {
    carIndex = 0;
    eventIndex = 0;
    points = 0;
    // Only the car, event, points and cars are reset. cityUnlocked and bestScores keep their
    // values.
    carUnlocked = new boolean[] { true, false, false };
  }

  /** Points for the place; a place in the top three opens the next event, and a new city's car. */
  public static void addResult(int place)
  {
    // place must be 1 to 8, or the lookup throws.
    int score = placePoints[place - 1];
    points += score;
    bestScores[eventIndex] = Math.max(bestScores[eventIndex], score);
    // Only a top-three place advances, and the last event (index 8) never advances.
    if (place <= 3 && eventIndex < bestScores.length - 1)
    {
      eventIndex++;
      // Opens the car of the new event's city. For example, event 3 opens car 1.
      carUnlocked[eventIndex / 3] = true;
    }
  }
}
