package sdk.common.base.util.naming;

import java.util.UUID;

/**
 * Unique base names for files the SDK writes.
 */
public class FileNameGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
