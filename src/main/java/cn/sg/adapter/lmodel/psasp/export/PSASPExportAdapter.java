/*
 * Writes assembled PSASP export text from a StringBuffer into a file on disk.
 */
package cn.sg.adapter.lmodel.psasp.export;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * <p>Description: PSASP数据文件导出</p>
 */
public class PSASPExportAdapter {
    /**
     * 将缓冲区内容写入文件（平台默认字符集）
     */
    public static void writeText2File(String file, StringBuffer buf) throws IOException {
        // FileWriter replaces any existing file content, and try-with-resources closes the writer
        // even when the write throws.
        try (Writer writer = new FileWriter(file)) {
            writer.write(buf.toString());
        }
    }
}
