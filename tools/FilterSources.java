import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies src/main/java into the build's source folder, leaving out every path named in the list file
 * (one path a line, then "#" and the reason). Run with `java FilterSources.java <list> <from> <to>`.
 */
public class FilterSources {
  public static void main(String[] args) throws IOException {
    Path list = Paths.get(args[0]), from = Paths.get(args[1]), to = Paths.get(args[2]);
    Set<String> skip = new HashSet<>();
    if (Files.exists(list)) for (String line : Files.readAllLines(list)) {
      String p = line.replaceFirst("#.*", "").trim();
      if (!p.isEmpty()) skip.add(p);
    }
    if (Files.exists(to)) try (Stream<Path> s = Files.walk(to)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
    Path base = from.toAbsolutePath().getParent().getParent().getParent();
    int n = 0;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = base.relativize(p.toAbsolutePath()).toString().replace('\\', '/');
        if (skip.contains(rel) || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
        Path t = to.resolve(from.relativize(p).toString());
        Files.createDirectories(t.getParent());
        Files.copy(p, t);
        n++;
      }
    }
    System.out.println("[filter-sources] " + n + " files compiled, " + skip.size() + " listed as left out");
  }
}
