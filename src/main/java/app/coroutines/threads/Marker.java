package app.coroutines.threads;

/** A named marker value, compared by identity (MiscUtils.NO_DECISION). */
public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
