/*
 * Unit tests for WriterManager, a pipeline writer that takes a config file naming a BUFFER_SIZE,
 * an output stream and then byte blocks through execute. Each test builds its own writers and uses
 * temporary files for both configs and output, so no state is shared between tests. The tests
 * check the success path, how configs are parsed and rejected, and how execute refuses calls
 * before both config and stream are set.
 */
package Workers.IO.BurkovWriter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.spbstu.pipeline.IWriter;
import ru.spbstu.pipeline.RC;

public class WriterManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text to a new temporary file and returns its path, since setConfig takes a file
     * name rather than the text.
     */
    private String config(String text) throws IOException {
        File f = tmp.newFile();
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    private RC setConfig(String text) throws IOException {
        return new WriterManager(null).setConfig(config(text));
    }

    @Test
    public void writesEveryBlockInOrder() throws IOException {
        IWriter writer = new WriterManager(null);
        File out = tmp.newFile();
        assertEquals(RC.CODE_SUCCESS, writer.setProducer(null));
        assertEquals(RC.CODE_SUCCESS, writer.setConsumer(null));
        assertEquals(RC.CODE_SUCCESS, writer.setConfig(config(" BUFFER_SIZE = 4 \n")));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertEquals(RC.CODE_SUCCESS, writer.setOutputStream(fos));
            // With a buffer size of 4, the blocks are 2, 4, 10, 0 and 1 bytes long: shorter than,
            // equal to, longer than the buffer, and empty.
            for (String block : new String[] {"ab", "cdef", "ghijklmnop", "", "q"})
                assertEquals(RC.CODE_SUCCESS, writer.execute(block.getBytes()));
        }
        // The file is read only after the try block has closed the stream, and the expected 17
        // bytes are the blocks joined in order.
        assertArrayEquals("abcdefghijklmnopq".getBytes(), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void rejectsBadConfigs() throws IOException {
        assertEquals(RC.CODE_INVALID_ARGUMENT, new WriterManager(null).setConfig(null));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR,
                new WriterManager(null).setConfig(new File(tmp.getRoot(), "missing").getPath()));
        // The cases are a wrong key, a repeated key, an empty value, two equals signs, a blank
        // line, a non-number, zero, a negative value and an empty file; the text is the assertion
        // message so a failure names its case.
        for (String text : new String[] {"SIZE=4\n", "BUFFER_SIZE=4\nBUFFER_SIZE=4\n", "BUFFER_SIZE=\n",
                "BUFFER_SIZE=4=5\n", "BUFFER_SIZE=4\n\n", "BUFFER_SIZE=four\n", "BUFFER_SIZE=0\n",
                "BUFFER_SIZE=-1\n", ""})
            assertEquals(text, RC.CODE_CONFIG_GRAMMAR_ERROR, setConfig(text));
    }

    @Test
    public void readsLinesAcrossReadsAndWithoutNewline() throws IOException {
        assertEquals(RC.CODE_SUCCESS, setConfig(" ".repeat(1020) + "BUFFER_SIZE=4\n"));
        assertEquals(RC.CODE_SUCCESS, setConfig("BUFFER_SIZE=4"));
    }

    @Test
    public void refusesExecuteUntilReadyAndBadInput() throws IOException {
        String cfg = config("BUFFER_SIZE=4\n");
        FileOutputStream fos = new FileOutputStream(tmp.newFile());
        WriterManager noConfig = new WriterManager(null);
        noConfig.setOutputStream(fos);
        assertEquals(RC.CODE_FAILED_PIPELINE_CONSTRUCTION, noConfig.execute(new byte[1]));
        WriterManager noStream = new WriterManager(null);
        noStream.setConfig(cfg);
        assertEquals(RC.CODE_FAILED_PIPELINE_CONSTRUCTION, noStream.execute(new byte[1]));
        assertEquals(RC.CODE_INVALID_ARGUMENT, noStream.setOutputStream(null));

        WriterManager writer = new WriterManager(null);
        writer.setConfig(cfg);
        writer.setOutputStream(fos);
        assertEquals(RC.CODE_INVALID_ARGUMENT, writer.execute(null));
        fos.close();
        // Writing to the closed stream must report a write failure.
        assertEquals(RC.CODE_FAILED_TO_WRITE, writer.execute(new byte[6]));
    }
}
