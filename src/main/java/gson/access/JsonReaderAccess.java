/*
 * Lets the reader treat its current name as a string value, so an object key can be read by the
 * value-reading calls.
 */
package gson.access;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class JsonReaderAccess extends JsonReaderInternalAccess {
  @Override public final void promoteNameToValue(JsonReader reader) throws IOException {
    // Tree readers keep their own state and make the switch themselves.
    if (reader instanceof JsonTreeReader) {
      ((JsonTreeReader) reader).promoteNameToValue();
      return;
    }

    int p = reader.peeked;
    // Zero means nothing has been peeked yet, so doPeek fills in the state first.
    if (p == 0) {
      p = reader.doPeek();
    }
    // Turn the peeked name into the matching peeked string value
    if (p == 13) {
      reader.peeked = 9;
    } else if (p == 12) {
      reader.peeked = 8;
    } else if (p == 14) {
      reader.peeked = 10;
    } else {
      throw reader.unexpectedTokenError("a name");
    }
  }
}
