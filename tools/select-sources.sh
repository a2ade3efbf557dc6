#!/usr/bin/env bash
# Source step of the Maven build (maven-antrun-plugin runs it at generate-sources, before
# android-res.sh): copies src/main/java into <build-dir>/app-src, less the files named in the
# left-out list, and that copy is what kotlinc and javac compile.
#
#   select-sources.sh <basedir> <build-dir> <left-out-list>
#
# The list (tools/left-out.txt) names, one a line relative to src/main/java, the files of the
# first commit that don't compile yet; '#' starts a comment. It only shrinks: a file leaves it
# once it compiles. The profile all-sources gives /dev/null here, so that everything is compiled.
set -euo pipefail
BASE=$1; T=$2; LIST=$3
OUT=$T/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
n=0
while IFS= read -r f; do
  f=${f%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  if [ -f "$OUT/$f" ]; then rm "$OUT/$f"; n=$((n + 1)); else echo "select-sources.sh: not in src/main/java: $f" >&2; fi
done < "$LIST"
echo "select-sources.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files, $n left out ($LIST)"
