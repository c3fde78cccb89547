/*
 * A FileEncoder that also reports an int encode strategy derived from Options.
 */
package options;

public interface StrategyFileEncoder extends FileEncoder {
  int getEncodeStrategy(Options options);
}
