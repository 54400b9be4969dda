package app.layout;

/**
 * getNumber() returns the second constructor argument, so UNKNOWN maps to 1, not 0. forNumber is
 * the reverse mapping.
 */
public enum SessionEvent {
      /**
       * <code>UNKNOWN = 1;</code>
       */
      UNKNOWN(0, 1),
      /**
       * <code>LOGON = 2;</code>
       */
      LOGON(1, 2),
      /**
       * <code>LOGOFF = 3;</code>
       */
      LOGOFF(2, 3),
      /**
       * <code>LOCK = 4;</code>
       */
      LOCK(3, 4),
      /**
       * <code>OFFLINE = 5;</code>
       */
      OFFLINE(4, 5),
      ;

      public final int getNumber() { return value; }

      /**
       * Any number outside 1 to 5 yields null, so check the result before use.
       */
      public static SessionEvent forNumber(int value) {
        switch (value) {
          case 1: return UNKNOWN;
          case 2: return LOGON;
          case 3: return LOGOFF;
          case 4: return LOCK;
          case 5: return OFFLINE;
          default: return null;
        }
      }

      private static com.google.b.k internalValueMap =
        new SessionEventMap();

      private final int value;
      
      private SessionEvent(int index, int value) {
        this.value = value;
      }
    }
