// Stand-in for the pipeline host: it does the host's part for the writer and no more.
// Usage: java -cp target/classes Example <config file> <output file> <block>...

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import Workers.IO.BurkovWriter.WriterManager;
import ru.spbstu.pipeline.IWriter;
import ru.spbstu.pipeline.RC;

public class Example {
    private static void check(String call, RC rc) {
        System.out.println(call + ": " + rc);
        if (rc != RC.CODE_SUCCESS) System.exit(1);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.out.println("usage: java -cp target/classes Example <config file> <output file> <block>...");
            System.exit(1);
        }
        IWriter writer = new WriterManager(Logger.getLogger("Example"));
        check("setConfig", writer.setConfig(args[0]));
        try (FileOutputStream fos = new FileOutputStream(args[1])) {
            check("setOutputStream", writer.setOutputStream(fos));
            for (int i = 2; i < args.length; ++i) check("execute " + args[i], writer.execute(args[i].getBytes()));
        }
    }
}
