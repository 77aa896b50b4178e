package dormerix.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The text table. The file holds one line per key: the key, then its text in each language,
 * separated by tabs.
 */
public final class TextLoader
{
  private final HashMap<String, String[]> table = new HashMap<>();
  private final int language;

  private TextLoader(int language)
  {
    this.language = language;
  }

  public static TextLoader load(String path, int language)
  {
    TextLoader texts = new TextLoader(language);
    // Read as UTF-8.
    try (BufferedReader in = new BufferedReader(new InputStreamReader(TextLoader.class.getResourceAsStream(path), StandardCharsets.UTF_8)))
    {
      for (String line; (line = in.readLine()) != null; )
      {
        // fields[0] is the key, so language i is fields[i + 1]. A repeated key replaces the
        // earlier line. split drops trailing empty fields, so an empty last text reads as missing.
        String[] fields = line.split("\t");
        texts.table.put(fields[0], fields);
      }
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    return texts;
  }

  /** The text of key in language lang; a missing key gives the key. */
  public String get(int lang, String key)
  {
    String[] fields = table.get(key);
    // For the line "K\tA\tB", lang 1 gives "B" and lang 2 gives "K".
    return fields == null || lang + 1 >= fields.length ? key : fields[lang + 1];
  }

  /** The text for key s in this table's language, or s itself when it is no key. */
  public String lookup(String s)
  {
    return get(language, s);
  }
}
