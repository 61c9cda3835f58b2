/*
 * The full-width and ASCII punctuation, plus newline, at which BookImpl may end a page.
 */
package reader.model;

public interface Punctuation {

    char[] punctuation = new char[]{
            '，',
            ',',
            '。',
            '！',
            '!',
            '？',
            '?',
            '；',
            ';',
            '\n',
            '.',
    };

}
