package dormerix.ui;

/** A title's text. */
public final class Label
{
  /**
   * Fixed once the label is built.
   */
  public final String text;

  public Label(String text)
  {
    this.text = text;
  }
}
