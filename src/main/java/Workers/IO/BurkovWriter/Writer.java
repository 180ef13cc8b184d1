/*
 * Writes incoming bytes to a file stream through a buffer whose size comes from the config. write
 * sends every whole buffer-sized slice as a full block, then copies the remaining bytes into the
 * buffer and writes just that many, so each call ends with the position back at zero. Stream
 * errors are logged and returned as CODE_FAILED_TO_WRITE.
 */
package Workers.IO.BurkovWriter;

import Pipeline.LoggerEquipped;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import ru.spbstu.pipeline.RC;

class Writer extends LoggerEquipped {
    private final byte[] buff;
    private static final WriterGrammar gr = new WriterGrammar();
    public static WriterGrammar getGrammar() { return gr; }

    private int current_pos = 0;
    private final FileOutputStream fos;

    public Writer(Logger _log, WriterData data, FileOutputStream _fos) {
        super(_log);
        // If data is null, buff stays null, and write then reports
        // CODE_FAILED_PIPELINE_CONSTRUCTION.
        buff = (data != null) ? new byte[data.getSize()] : null;
        fos = _fos;
    }

    private RC writeBuffer() {
        return writeBuffer(buff.length);
    }

    private RC writeBuffer(int chars) {
        RC res;
        try {
            fos.write(buff, 0, chars);
            res = RC.CODE_SUCCESS;
        } catch (IOException e) {
            writeLoggerInfo("Writer execution failed: cannot write to file!\n");
            res = RC.CODE_FAILED_TO_WRITE;
        }
        return res;
    }

    public RC write(byte[] in_buff) {

        if (in_buff == null) {
            writeLoggerInfo("Writer execution failed: invalid arguments!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }
        if (buff == null) {
            writeLoggerInfo("Writer execution failed: writer is incorrect!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }

        RC res;
        int inc;
        int current_first = 0;

        if (current_pos != 0) {

            inc = Math.min(in_buff.length, buff.length - current_pos);
            System.arraycopy(in_buff, 0, buff, current_pos, inc);
            current_pos += inc;

            if (current_pos == buff.length) {

                res = writeBuffer();
                if (res != RC.CODE_SUCCESS) return res;
                current_pos = 0;
            }
            current_first = inc;
        }

        // Example with a 4-byte buffer and 10 input bytes: two full 4-byte blocks are written
        // here, leaving 2 bytes for the tail write below.
        while (in_buff.length - current_first >= buff.length) {

            System.arraycopy(in_buff, current_first, buff, 0, buff.length);
            res = writeBuffer();
            if (res != RC.CODE_SUCCESS) return res;
            current_first += buff.length;
        }

        // The tail is written at once using only its own length, so the file receives a short
        // block rather than a padded one. The position resets even when that write fails.
        if (current_first != in_buff.length) {

            int size = in_buff.length - current_first;
            System.arraycopy(in_buff, current_first, buff, current_pos, size);
            current_pos += size;
            res = writeBuffer(current_pos);
            current_pos = 0;
            if (res != RC.CODE_SUCCESS) return res;
        }
        return RC.CODE_SUCCESS;
    }
}
