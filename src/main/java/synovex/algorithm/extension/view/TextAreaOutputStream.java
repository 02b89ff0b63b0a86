/*
 * Sends written bytes to a Swing text area. Bytes collect in a buffer and are decoded with the
 * platform default charset only at a newline or on flush, so a multi-byte character split across
 * write calls is decoded whole.
 */
package synovex.algorithm.extension.view;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import javax.swing.JTextArea;

/**
 * 把输出写到窗口的日志文本框：按行（或flush时）把字节解码后追加，中文不会被拆开
 */
public class TextAreaOutputStream extends OutputStream {

    private final JTextArea textArea;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public TextAreaOutputStream(JTextArea textArea) {
        this.textArea = textArea;
    }

    @Override
    public synchronized void write(int b) {
        buffer.write(b);
        if (b == '\n') {
            flush();
        }
    }

    @Override
    public synchronized void flush() {
        // An empty buffer is skipped, so repeated flushes append nothing.
        if (buffer.size() > 0) {
            textArea.append(new String(buffer.toByteArray(), Charset.defaultCharset()));
            // The buffer is cleared after each append, so no byte is appended twice.
            buffer.reset();
        }
    }
}
