#!/usr/bin/env bash
# Copies the sources that the build compiles into <build dir>/staged: src/main/java less the files
# named in excluded-sources.txt (paths under src/main/java, '#' comments; README: "Excluded sources"),
# plus the stand-ins under stubs/android. kotlinc and javac read only the staged copy.
# usage: stage-sources.sh <basedir> <build dir> <excluded list>
set -euo pipefail
B=$1; T=$2; EX=$3
S=$T/staged
mkdir -p "$S/java"
grep -v '^\s*#' "$EX" 2>/dev/null | sed '/^\s*$/d; s#^#/#' > "$T/excluded.rsync" || true
rsync -a --delete --delete-excluded --checksum --exclude-from="$T/excluded.rsync" "$B/src/main/java/" "$S/java/"
if [ -d "$B/stubs/android" ]; then rsync -a --delete --checksum "$B/stubs/android/" "$S/stubs/"; else rm -rf "$S/stubs"; mkdir -p "$S/stubs"; fi
echo "stage-sources: $(find "$S/java" -name '*.kt' | wc -l) kt, $(find "$S/java" -name '*.java' | wc -l) java, $(find "$S/stubs" -type f | wc -l) stand-in files"
